/*
 * Returns the count fixed at construction, as decimal text, on every call.
 */
package com.brilatix.modules.home.view

class NotificationCountProvider(private val notificationCount: Int) : () -> String {
    override fun invoke(): String = notificationCount.toString()
}
