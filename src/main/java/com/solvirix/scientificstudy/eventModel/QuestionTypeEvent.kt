package com.solvirix.scientificstudy.eventModel

/**
 * The question type picked in BSQuestionType: its code and its name.
 */
class QuestionTypeEvent(val questionType: Int, val name: String)
