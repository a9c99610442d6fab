/*
 * Holds one class entry for Gson. Each property's @SerializedName gives its JSON key, and @Expose
 * lets the field take part when Gson is set to skip fields without it. Ids, dates and times are
 * kept as plain values, and nothing here checks them.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddClassModel {
    @SerializedName("ClassId")
    @Expose
    var classId = 0
    @SerializedName("id")
    @Expose
    var id = 0
    @SerializedName("SubjectId")
    @Expose
    var subjectId = 0
    @SerializedName("ClassName")
    @Expose
    var className = ""
    @SerializedName("StartDate")
    @Expose
    var startDate = ""
    @SerializedName("StartTime")
    @Expose
    var startTime = ""
    @SerializedName("EndTime")
    @Expose
    var endTime = ""
    @SerializedName("VideoConferencingLink")
    @Expose
    var videoConferencingLink = ""
    @SerializedName("MeetingNote")
    @Expose
    var meetingNote = ""
    /**
     * Gson builds this class through its no-argument constructor, so a missing key keeps the empty
     * list, while an explicit JSON null replaces it.
     */
    @SerializedName("CopyToClassSection")
    @Expose
    var copyToClassSection: List<CopyToClassSection> = ArrayList()
    @SerializedName("RepeatTillDate")
    @Expose
    var repeatTillDate = ""
    @SerializedName("RepeatDaysList")
    @Expose
    var repeatDaysList: List<RepeatDaysModel> = ArrayList()
}
