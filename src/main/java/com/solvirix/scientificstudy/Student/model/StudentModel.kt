package com.solvirix.scientificstudy.Student.model

/**
 * A member of a class, as the classroom page's member and teach lists hold them.
 */
class StudentModel
