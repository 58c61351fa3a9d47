/*
 * Holds a count that falls back to 0 when no value is supplied.
 */
package com.brilatix.entities.userinfo

data class NotificationsCountDataEntity(
    val count: Int = 0,
)
