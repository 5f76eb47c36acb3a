package com.galbevia.android

/**
 * Posted on the event bus with the number of unread notifications for the toolbar icon.
 */
class UpdateNotificationIconEvent(val notificationCount: Int)
