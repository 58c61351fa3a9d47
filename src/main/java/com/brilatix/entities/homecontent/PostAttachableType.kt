package com.brilatix.entities.homecontent

/**
 * postAttachableName is the exact wire string; GarvaRel shows names can differ.
 */
enum class PostAttachableType(val postAttachableName: String) {
    Offer("App\\Offer"),
    EventPost("App\\EventPost"),
    Company("App\\Company"),
    Amenity("App\\Amenity"),
    Service("App\\Service"),
    SecondaryContent("App\\SecondaryContent"),
    GarvaRel("App\\GarvaRelManager"),
    WelteLin("App\\WelteLin"),
    Deeplink("DEEPLINK"),
    NativeLink("NATIVELINK")
}
