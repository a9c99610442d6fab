/*
 * Holds a folder and the learning items it contains; lerningItem starts as an empty list, and the
 * other fields start at zero, empty or false.
 */
package com.solvirix.scientificstudy.library.model

class FolderModel {
    var createdBy: Int = 0
    var createdByName: String = ""
    var createdOn: String = ""
    var description: String = ""
    var eLearningBoardId: Int = 0
    var eLearningClassId: Int = 0
    var eLearningSubjectId: Int = 0
    var id: Int = 0
    var isAllowEdit: Boolean = false
    var lerningItem: List<LearningItemModel> = arrayListOf()
    var shareModeId: Int = 0
    var shareModeName: String = ""
    var title: String = ""
}
