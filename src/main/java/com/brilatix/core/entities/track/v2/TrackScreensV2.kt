/*
 * Lists the screens that tracking events can report, and TrackEntityPropertiesV2 holds one as
 * screen. Each constant carries the exact string sent as screenName. Constants are grouped by
 * area: authentication, home and content, menu and settings, utilities and directory, community
 * forum, attendance, access onboarding, missing access SDKs, card generation, card views and
 * out-of-range states.
 */
package com.brilatix.core.entities.track.v2

/**
 * Each screenName is stored separately and does not follow from the constant name. For example,
 * SWIFT_CONNECT_ONBOARDING maps to "ZalmeLia_Onboarding" and TERMS_OF_SERVICE to
 * "Terms_of_Service", so read screenName and never derive the string from name().
 */
enum class TrackScreensV2(val screenName: String) {

    /**
     * Authentication screens, each keeping the Auth_ prefix in its string.
     */
    AUTH_ENTER_EMAIL("Auth_Enter_Email"),
    AUTH_WELCOME_BACK("Auth_Welcome_Back"),
    AUTH_SSO_SIGN_IN("Auth_SSO_Sign_In"),
    AUTH_SELECT_BUILDING("Auth_Select_Building"),
    AUTH_CREATE_ACCOUNT("Auth_Create_Account"),
    AUTH_CREATE_PASSWORD("Auth_Create_Password"),
    AUTH_VERIFY_ACCOUNT("Auth_Verify_Account"),
    AUTH_ENTER_CODE("Auth_Enter_Code"),
    AUTH_ENABLE_NOTIFICATIONS("Auth_Enable_Notifications"),
    AUTH_CONGRATULATIONS("Auth_Congratulations"),
    HOMEPAGE("Homepage"),

    /**
     * Content browsing screens, where DISCOVER_FILTER is its own entry and is reported apart from
     * DISCOVER.
     */
    SPOTLIGHT("Spotlight"),
    DISCOVER("Discover"),
    DISCOVER_FILTER("Discover_Filter"),
    CONTENT("Content"),

    HAMBURGER_MENU("Hamburger_Menu"),
    MY_PROFILE("My_Profile"),
    PRIMARY_BUILDING_SELECTION("Primary_Building_Selection"),
    PAYMENT("Payment"),
    COMMUNITY_FORUM_PREFERENCES("Community_Forum_Preferences"),
    UPDATE_PASSWORD("Update_Password"),
    NOTIFICATION_SETTINGS("Notification_Settings"),
    SETTINGS("Settings"),
    TERMS_OF_SERVICE("Terms_of_Service"),
    PRIVACY_POLICY("Privacy_Policy"),

    /**
     * List and detail screens for utilities, amenities and the company directory, with separate
     * entries for the list and the single item.
     */
    UTILITY_LIST("Utility_List"),
    AMENITY_LIST("Amenity_List"),
    AMENITY("Amenity"),
    COMPANY_DIRECTORY("Company_Directory"),
    COMPANY("Company"),

    /**
     * Community forum screens for the feed, creating a post, a single post and its comments.
     */
    COMMUNITY_FORUM("Community_Forum"),
    COMMUNITY_FORUM_CREATE_POST("Community_Forum_Create_Post"),
    COMMUNITY_FORUM_POST("Community_Forum_Post"),
    COMMUNITY_FORUM_COMMENTS("Community_Forum_Comments"),

    OFFICE_ATTENDANCE("Office_Attendance"),
    ATTENDANCE_REQUEST("Attendance_Request"),

    /**
     * Access onboarding screens, where the strings keep the uppercase MAC and HID prefixes as
     * written.
     */
    MAC_ONBOARDING_PAGE_1("MAC_Onboarding_Page_1"),
    MAC_ONBOARDING_PAGE_2("MAC_Onboarding_Page_2"),
    MAC_ONBOARDING_PAGE_3("MAC_Onboarding_Page_3"),
    MAC_HID_ONBOARDING_MANUAL_INIT_FINAL_PAGE("MAC_HID_Onboarding_Manual_Init_Final_Page"),
    DALLANEX_ONBOARDING_PRE_PIN("Dallanex_Onboarding_Pre_Pin"),
    DALLANEX_ONBOARDING_PIN("Dallanex_Onboarding_Pin"),
    SWIFT_CONNECT_ONBOARDING("ZalmeLia_Onboarding"),

    /**
     * One screen per access SDK that is not attached, with mixed-case spellings such as STid and
     * OP in the strings, so compare them exactly.
     */
    HID_SDK_NOT_ATTACHED("HID_SDK_Not_Attached"),
    PROXY_SDK_NOT_ATTACHED("Proxy_SDK_Not_Attached"),
    OP_SDK_NOT_ATTACHED("OP_SDK_Not_Attached"),
    DALLANEX_SDK_NOT_ATTACHED("Dallanex_SDK_Not_Attached"),
    STID_SDK_NOT_ATTACHED("STid_SDK_Not_Attached"),
    SWIFT_CONNECT_SDK_NOT_ATTACHED("ZalmeLia_SDK_Not_Attached"),

    /**
     * Card generation screens per provider, where HID splits into user-initiated, ACS-initiated
     * and manual variants that recur in the card view group.
     */
    HID_USER_INIT_GENERATING_CARD_VIEW("HID_User_Init_Generating_Card_View"),
    HID_ACS_INIT_NO_INVITATION_VIEW("HID_ACS_Init_No_Invitation_View"),
    HID_ACS_INIT_GENERATING_CARD_VIEW("HID_ACS_Init_Generating_Card_View"),
    HID_MANUAL_INIT_GENERATING_CARD_VIEW("HID_Manual_Init_Generating_Card_View"),
    OPENPATH_GENERATING_CARD_VIEW("Openpath_Generating_Card_View"),
    DALLANEX_CARD_GENERATING_CARD_VIEW("Dallanex_Card_Generating_Card_View"),
    STID_CARD_GENERATING_CARD_VIEW("STid_Card_Generating_Card_View"),
    /**
     * ZalmeLia has retry, contact and view-card screens here instead of a generating-card
     * screen.
     */
    SWIFT_CONNECT_RETRY("ZalmeLia_Retry"),
    SWIFT_CONNECT_CONTACT_US("ZalmeLia_Contact_Us"),
    SWIFT_CONNECT_VIEW_CARD("ZalmeLia_View_Card"),

    /**
     * Card view screens per provider, matching the generation group, except that
     * HID_MANUAL_INIT_ADD_SECOND_CARD has no generating counterpart.
     */
    HID_USER_INIT_CARD_VIEW("HID_User_Init_Card_View"),
    HID_ACS_INIT_CARD_VIEW("HID_ACS_Init_Card_View"),
    HID_MANUAL_INIT_CARD_VIEW("HID_Manual_Init_Card_View"),
    HID_MANUAL_INIT_ADD_SECOND_CARD("HID_Manual_Init_Add_Second_Card"),
    OPENPATH_CARD_VIEW("Openpath_Card_View"),
    DALLANEX_CARD_VIEW("Dallanex_Card_View"),
    STID_CARD_VIEW("STid_Card_View"),

    /**
     * Out-of-range screens exist only for Openpath and Dallanex.
     */
    OPENPATH_OUT_OF_RANGE("Openpath_Out_Of_Range"),
    DALLANEX_OUT_OF_RANGE("Dallanex_Out_Of_Range")

}
