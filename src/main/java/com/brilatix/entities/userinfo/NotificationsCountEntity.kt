/*
 * Wraps an optional count payload, which is null unless it is supplied.
 */
package com.brilatix.entities.userinfo

data class NotificationsCountEntity(
    val data: NotificationsCountDataEntity? = null,
)
