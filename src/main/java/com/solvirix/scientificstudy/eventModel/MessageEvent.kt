/*
 * Empty class with no fields; instances carry nothing but their type.
 */
package com.solvirix.scientificstudy.eventModel

class MessageEvent
