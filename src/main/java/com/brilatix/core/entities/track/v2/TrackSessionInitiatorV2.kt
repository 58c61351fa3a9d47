/*
 * Records what started a session and is carried as sessionInitiator in TrackEntityPropertiesV2,
 * with PascalCase strings.
 */
package com.brilatix.core.entities.track.v2

enum class TrackSessionInitiatorV2(val initiator: String) {
    USER_INITIATED("UserInitiated"),
    PUSH_NOTIFICATION("PushNotification"),
    DEEPLINK("Deeplink"),
    PUSH_WITH_DEEPLINK("PushWithDeeplink")
}
