/*
 * Carries one question type code as a Parcelable, writing it and reading it back as a single int,
 * so the value can travel in an Intent or Bundle.
 */
package com.solvirix.scientificstudy.eventModel

import android.os.Parcel
import android.os.Parcelable

/**
 * The question type picked for a new question of a collection (the codes of BSQuestionType,
 * multiple choice unless told), posted by BSCollectionQuestionType and handed on as an extra.
 */
class CollectionQuestionTypeEvent(val questionType: Int = 1) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionQuestionTypeEvent> {
            // Reads the same single int that writeToParcel writes; if a field is added, both
            // methods must keep the same order.
            override fun createFromParcel(source: Parcel) = CollectionQuestionTypeEvent(source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CollectionQuestionTypeEvent>(size)
        }
    }
}
