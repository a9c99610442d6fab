/*
 * Pairs a name with an icon int, empty and zero unless given.
 */
package com.solvirix.scientificstudy.library.model

class LibraryOptionModel() {
    var name: String = ""
    var icon: Int = 0

    constructor(name: String, icon: Int) : this() {
        this.name = name
        this.icon = icon
    }

}
