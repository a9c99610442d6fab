/*
 * Holds no logic. Each form value is an ObservableField that reads null until set. The screen is
 * reached only through navigator, which is null until the owner assigns it.
 */
package com.solvirix.scientificstudy.classroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator

/**
 * The values of the class form that its layout shows in the edit texts, and the screen behind it.
 */
class AddClassViewModel : ViewModel() {
    var navigator: AddClassNavigator? = null
    val startDate = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    val repeatDate = ObservableField<String>()
    val videoConfLink = ObservableField<String>()
    val classNote = ObservableField<String>()
}
