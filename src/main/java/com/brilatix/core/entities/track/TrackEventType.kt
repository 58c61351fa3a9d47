/*
 * Enumerates the tracked event kinds, each carrying a display string; TrackEntity and
 * LocalLoggerDataEntity hold one as their eventType.
 */
package com.brilatix.core.entities.track

/**
 * displayName does not follow the constant name, e.g. CHECKOUT_INITIATED carries "Order Ahead
 * Checkout Initiated" and SC_CONNECT "zalmelia_connect". Java serialization stores an enum by
 * name, so renaming a constant breaks data already stored.
 */
enum class TrackEventType(val displayName: String) {
    CLICK("Click"),
    BANNER_CLICK("Banner Click"),
    CONTENT_CLICKED("Content Clicked"),
    CONTENT_POST_CTA_CLICKED("Content Post CTA Clicked"),
    CONTENT_VIEWED("Content Viewed"),
    ORDER_AHEAD_MENU_OPENED("Order Ahead Menu Opened"),
    ORDER_AHEAD_ORDER_STARTED("Order Ahead Order Started"),
    CHECKOUT_INITIATED("Order Ahead Checkout Initiated"),
    SHARE_LINK_BUTTON_CLICKED("Share Link Button Clicked"),
    UTILITY_BUTTON_CLICKED("Utility Button Clicked"),
    LINK_IN_POST_CLICKED("Link In Post Clicked"),
    AMENITY_POST_CLICKED("Amenity Post Clicked"),
    /**
     * Entries ending in _LOG use the pattern "<Name> instance", except SWIFT_CONNECT_LOG, whose
     * string is "Swift Connect".
     */
    OPENPATH_LOG("Openpath instance"),
    PROXY_LOG("Proxy instance"),
    HID_LOG("HID instance"),
    DALLANEX_LOG("Dallanex instance"),
    REFERRAL_LINK_CONSUMED("Referral Link Consumed"),
    USER_SURVEY_RESPONSE("User Survey Response"),
    MAC_EVENT("Mobile Access event"),
    SWIFT_CONNECT_LOG("Swift Connect"),
    SC_CONNECT("zalmelia_connect"),
    SC_ADD_CARD("zalmelia_addCard"),
    SC_ERROR("zalmelia_error"),
    LIFTOFF_LOG("Liftoff instance"),
    SALTO_LOG("Salto instance"),
    /**
     * Display strings mix Title Case phrases with snake_case, so any code that matches on
     * displayName must use the exact text, including case.
     */
    HOMESCREEN_IMPRESSION("homescreen_impression"),
    STID_LOG("Stid instance"),
    COMPANY_DIRECTORY_LIVE_VIEW_IMPRESSION("company_directory_live_view_impression"),
    COMPANY_DIRECTORY_COMPANY_VIEW_IMPRESSION("company_directory_company_view_impression"),
    /**
     * No two constants share a displayName now, but nothing enforces it; a new constant that
     * reuses a string could not be told apart by displayName.
     */
    COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK("company_directory_company_cta_button_click")
}
