/*
 * Names each kind of tracked event and pairs it with the snake_case string held in eventType.
 */
package com.brilatix.core.entities.track.v2

/**
 * Each current string equals the constant's name in lower case, such as CONTENT_CLICK to
 * "content_click". New entries should keep that pattern, or readers should use eventType directly.
 */
enum class TrackEventTypeEntityV2(val eventType: String) {
    CONTENT_CLICK("content_click"),
    SCREEN_IMPRESSION("screen_impression"),
    APP_LAUNCH("app_launch"),

    COMPANY_DIRECTORY_LIVE_VIEW_IMPRESSION("company_directory_live_view_impression"),
    COMPANY_DIRECTORY_COMPANY_VIEW_IMPRESSION("company_directory_company_view_impression"),
    COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK("company_directory_company_cta_button_click"),

    ACCESS_ATTEMPT("access_attempt"),

    UTILITY_BUTTON_CLICK("utility_button_click"),
    CONTENT_CTA_CLICK("content_cta_click")
}
