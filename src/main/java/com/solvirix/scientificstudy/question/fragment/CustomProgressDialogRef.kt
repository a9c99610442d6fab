/*
 * Builds a bound callable reference to customProgressDialog on the given fragment.
 */
package com.solvirix.scientificstudy.question.fragment

internal fun customProgressDialogRef(fragment: CreateQuestionFragment) = fragment::customProgressDialog
