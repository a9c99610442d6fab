/*
 * Empty type with no fields or behaviour; only its class can matter.
 */
package com.solvirix.scientificstudy.eventModel

class MasterSubjectEvent
