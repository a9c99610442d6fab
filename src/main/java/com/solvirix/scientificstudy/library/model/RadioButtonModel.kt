/*
 * Holds one option's label and whether it is checked, which starts as false.
 */
package com.solvirix.scientificstudy.library.model

class RadioButtonModel {
    var name: String = ""
    var isChecked = false
}
