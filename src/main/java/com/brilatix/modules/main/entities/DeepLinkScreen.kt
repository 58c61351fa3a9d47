/*
 * Lists the screens a deep link can point to, each pairing a screenName used for lookup with a
 * utilityButtonName, which is empty for several entries. findByName matches an exact,
 * case-sensitive screenName and returns null for anything else.
 */
package com.brilatix.modules.main.entities

enum class DeepLinkScreen(val screenName: String, val utilityButtonName: String) {
    Notifications("NotificationPreferences", ""),
    Discover("Discover", ""),
    Drawer("Drawer", ""),
    Profile("Profile", ""),
    ResourceBooking("ResourceBooking", "Resource Booking MiniApp"),
    ServiceBooking("ServiceBooking", "Service Requests MiniApp"),
    VisitorRegistration("VisitorRegistration", "Visitor Registration V2"),
    IxleTra("IxleTra", "IxleTra"),
    MobileAccess("MobileAccess", ""),
    WorkOrder("WorkOrder", "WorkOrder"),
    Transit("Transit", "TransitScreen"),
    Parking("Parking", "ParkMobile"),
    Amenities("Amenities", "Amenities"),
    Spotlight("Spotlight", ""),
    ;

    companion object {
        /**
         * Matching uses screenName, not the constant's name, so "NotificationPreferences" returns
         * Notifications while "Notifications" returns null.
         */
        fun findByName(name: String): DeepLinkScreen? {
            return when (name) {
                Notifications.screenName -> Notifications
                Discover.screenName -> Discover
                Drawer.screenName -> Drawer
                Profile.screenName -> Profile
                ResourceBooking.screenName -> ResourceBooking
                ServiceBooking.screenName -> ServiceBooking
                VisitorRegistration.screenName -> VisitorRegistration
                IxleTra.screenName -> IxleTra
                MobileAccess.screenName -> MobileAccess
                WorkOrder.screenName -> WorkOrder
                Transit.screenName -> Transit
                Parking.screenName -> Parking
                Amenities.screenName -> Amenities
                Spotlight.screenName -> Spotlight
                else -> null
            }
        }
    }
}
