/*
 * Push categories keyed by PushManager; NONE marks unrecognised or unparseable pushes and is never
 * dispatched. ls7PushTypes is the three broadcast types plus LS7_CHAT.
 */
package com.dorralio.nxtenterprise.notifications

enum class PushType {
    TIP_CHAT,
    TIP_CLOSED,
    LS7_CHAT,
    LS7_BROADCAST,
    LS7_PUBLISHED,
    LS7_CHECKIN,
    LS7_LOCATION_REQUEST,
    NONE,
    CONNECT_CONVO_CREATED,
    CONNECT_CHAT;

    companion object {
        @JvmStatic
        val ls7BroadcastTypes = listOf(LS7_BROADCAST, LS7_PUBLISHED, LS7_CHECKIN)
        @JvmStatic
        val ls7PushTypes = ls7BroadcastTypes + LS7_CHAT
    }
}
