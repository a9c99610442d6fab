package com.solvirix.scientificstudy.library

import androidx.lifecycle.ViewModel

/**
 * The view model of the collection question screen; its form keeps its own values.
 */
class AddCollectionQuestionViewModel : ViewModel()
