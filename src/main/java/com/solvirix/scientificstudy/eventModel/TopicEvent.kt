/*
 * Carries a topic name and its id as mutable strings, both empty until set.
 */
package com.solvirix.scientificstudy.eventModel

class TopicEvent {
    var topic = ""
    var topicId = ""
}
