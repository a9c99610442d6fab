/*
 * Request body of the material forms. The seven constructor values are read-only, and only id can
 * change, through setId after the object is built.
 */
package com.solvirix.scientificstudy.material.model

/**
 * A learning material as the add and edit forms send it, as JSON in the query's model. id is
 * empty for a new material; tags carries the ids of attachments to remove.
 */
class MaterialReq(
    val folderid: String,
    val materialtitle: String,
    val description: String,
    val materialtype: String,
    val tags: String,
    val mode: String,
    val topicid: String,
) {
    private var id = ""

    fun setId(id: String) {
        this.id = id
    }
}
