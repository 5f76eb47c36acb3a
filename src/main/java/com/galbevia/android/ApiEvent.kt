package com.galbevia.android

/**
 * Posted on the event bus with the HTTP status of a failed API call.
 */
class ApiEvent(val code: Int)
