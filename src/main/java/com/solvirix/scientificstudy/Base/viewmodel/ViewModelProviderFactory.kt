/*
 * Factory that ignores the requested class and returns the instance it was given. A
 * ViewModelProvider built with it yields that same object.
 */
package com.solvirix.scientificstudy.Base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory that hands out the view model it was made with.
 */
class ViewModelProviderFactory<V : ViewModel>(private val viewModel: V) : ViewModelProvider.Factory {

    /**
     * Because of erasure, this cast does not check the type. A class that does not match the
     * instance fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
