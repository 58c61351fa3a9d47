/*
 * Turns feature ids into readable names for display, and falls back to the id itself when no name
 * is known.
 */
package com.dorralio.livesafesdk.featuretoggle

object FeatureConsts {
    const val safedrive = "c39e9d1e-9958-11e7-852a-06783ada4181"
    const val cardHomeScreen = "8b26f077-a8bf-4e41-8995-c815c98bc9a7"
    const val tipSubmitBypassRegistration = "5f42f535-6ea8-447c-8a97-604f6abc1549"
    const val locationNotification = "locationNotification"
    const val showLegacyHomescreen = "6dbe01ca-2627-4c8c-8f60-7df402db0217"
    const val useClassicTip = "104f08bb-9781-4db5-b29c-e761eb410a43"

    /**
     * Filled once in init when the object is first used; the map is mutable, so any later put also
     * changes lookups.
     */
    val namepairs = hashMapOf<String, String>()
    init {
        namepairs.put(safedrive, "SafeDrive-v2")
        namepairs.put(cardHomeScreen, "Card Home Screen")
        namepairs.put(tipSubmitBypassRegistration, "Tip Submit Bypass Registration")
        namepairs.put(locationNotification, "locationNotification")
        namepairs.put(showLegacyHomescreen, "Show Legacy Homescreen (opt out of LS8 Homescreen)")
    }

    /**
     * An id with no entry, such as useClassicTip, is returned unchanged.
     */
    fun lookupPlainTextName(input: String): String {
        return namepairs[input] ?: return input
    }
}
