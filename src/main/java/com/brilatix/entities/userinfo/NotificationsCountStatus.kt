/*
 * Three filter values, and each carries a status string equal to its own name.
 */
package com.brilatix.entities.userinfo

enum class NotificationsCountStatus(val status: String) {

    UNREAD("UNREAD"),
    READ("READ"),
    ALL("ALL")
}
