/*
 * Holds a title and a count, without the JSON annotations its neighbours carry.
 */
package com.solvirix.scientificstudy.library.model

/**
 * One line of "my library": a set of the user's learning materials and how many it holds.
 */
class MyLibCommonModel {
    var title: String = ""
    var count: Int = 0
}
