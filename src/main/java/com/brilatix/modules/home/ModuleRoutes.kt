package com.brilatix.modules.home

/**
 * Most constants match their route name, but some use a different name, e.g. ZENSARIX maps to
 * "EmergencyManagement".
 */
enum class ModuleRoutes(val routeName: String) {
    AMENITIES("Amenities"),
    ATTENDANCE_REQUEST("AttendanceRequest"),
    COMPANIES("Companies"),
    COMMUNITY_FORUM("WelteLin"),
    CONCIERGE("Concierge"),
    MERCHANTS("Merchants"),
    MOBILE_ACCESS("MobileAccess"),
    ZENSARIX("EmergencyManagement"),
    ORDER_AHEAD("OrderAheadV2"),
    SHUTTLE("ShuttleVertical"),
    LIFTOFF("DestinationDispatch")
}
