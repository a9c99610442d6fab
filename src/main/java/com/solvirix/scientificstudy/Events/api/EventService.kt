package com.solvirix.scientificstudy.Events.api

/**
 * The school events endpoints: the screens build this service, and call none of them yet.
 */
interface EventService
