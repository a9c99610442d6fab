/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.solvirix.scientificstudy.classroom.model

class CopyToClassSection
