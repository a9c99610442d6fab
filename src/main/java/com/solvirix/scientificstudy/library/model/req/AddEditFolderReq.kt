package com.solvirix.scientificstudy.library.model.req

/**
 * A folder to create (id 0) or rename, in the grade and subject it is listed under.
 */
class AddEditFolderReq(
    val id: Int,
    val title: String,
    val eLearningClassId: Int,
    val eLearningSubjectId: Int,
)
