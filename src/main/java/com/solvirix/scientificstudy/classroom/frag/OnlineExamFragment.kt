/*
 * Holds only two string keys, visible to nothing outside this file.
 */
package com.solvirix.scientificstudy.classroom.frag

/**
 * Private top-level constants stay file-local, so these names don't clash within the package.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
