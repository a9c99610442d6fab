/*
 * Keeps the AddClassNavigator that its screen passes in through setNavigator, and holds it for as
 * long as the view model lives.
 */
package com.solvirix.scientificstudy.library.viewmodel;

import androidx.lifecycle.ViewModel;

import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator;

/**
 * The view model of the collection form, with the screen behind it.
 */
public class CollectionViewModel extends ViewModel {
    /**
     * Stays null until setNavigator is called.
     */
    private AddClassNavigator navigator;

    public void setNavigator(AddClassNavigator navigator) {
        this.navigator = navigator;
    }
}
