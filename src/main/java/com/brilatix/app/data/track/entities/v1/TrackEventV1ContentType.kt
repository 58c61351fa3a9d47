/*
 * Content kinds for version-1 tracking events, each with a capitalised display name.
 */
package com.brilatix.app.data.track.entities.v1

enum class TrackEventV1ContentType(val displayName: String) {
    EVENT("Event"),
    DEAL("Deal"),
    POST("Post")
}
