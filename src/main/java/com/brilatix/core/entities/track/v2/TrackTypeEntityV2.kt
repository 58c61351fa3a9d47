/*
 * Sets the top-level category of a tracking event, sent through trackType as a snake_case string.
 */
package com.brilatix.core.entities.track.v2

enum class TrackTypeEntityV2(val trackType: String) {
    TYPE_ACTION("action"),
    TYPE_USER_SURVEY_RESPONSE("user_survey_response"),
    TYPE_IMPRESSION("impression"),
}
