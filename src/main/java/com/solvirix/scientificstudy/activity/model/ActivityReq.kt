/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.solvirix.scientificstudy.activity.model

class ActivityReq
