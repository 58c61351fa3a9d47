package com.dorralio.nxtenterprise.notifications

/**
 * Maps a raw push type string, possibly null, to PushType; both tip-message events give TIP_CHAT,
 * and null or unknown strings give NONE.
 */
fun String?.toPushType(): PushType {
    return when(this) {
        "new_connect_conversation_created" -> PushType.CONNECT_CONVO_CREATED
        "new_connect_chat_message" -> PushType.CONNECT_CHAT
        "dashboard_tip_message_sent" -> PushType.TIP_CHAT
        "dashboard_tip_message_media_added" -> PushType.TIP_CHAT
        "tip_closed" -> PushType.TIP_CLOSED
        "request_location" -> PushType.LS7_LOCATION_REQUEST
        else -> PushType.NONE
    }
}
