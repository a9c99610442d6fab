/*
 * One learning item inside a folder; as a data class, it gets equals, hashCode and copy over all
 * eleven constructor fields.
 */
package com.solvirix.scientificstudy.library.model

data class LearningItemModel(
        var actionType:Int,
        var eLearningOriginalFolderId:Int,
        var id:Int,
        var isFavorite:Boolean,
        var isAllowEdit:Boolean,
        var learningTeachingStatus: String?,
        var learningTeachingStatusName: String,
        var shareModeId:Int,
        var shareModeName: String,
        var title: String,
        var type: String
        )
