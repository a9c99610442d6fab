/*
 * Empty type with no fields; only its class carries any meaning.
 */
package com.solvirix.scientificstudy.eventModel

class MasterGradeEvent
