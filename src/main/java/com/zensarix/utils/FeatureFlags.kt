/*
 * Lists feature flags, each paired with its string key in value. The enum is internal, so only its
 * own module can refer to it.
 */
package com.zensarix.utils

internal enum class FeatureFlags(val value: String) {
    SHOW_QUICK_RESOURCES("show-quick-resources"),
    SHOW_TIP_SUBMIT_BUTTON("show-tip-submit-button"),

    /**
     * Every key from here on starts with temp-show-legacy, unlike the two entries above.
     */
    SHOW_LEGACY_RESOURCES("temp-show-legacy-resources"),
    SHOW_LEGACY_GO_SAFE("temp-show-legacy-go-safe"),
    SHOW_LEGACY_SAFE_RIDE("temp-show-legacy-safe-ride"),
    SHOW_LEGACY_SAFETY_MAP("temp-show-legacy-safety-map"),
    /**
     * This key spells safewalk with no inner hyphen, so it cannot be derived mechanically from the
     * entry name.
     */
    SHOW_LEGACY_SAFE_WALK("temp-show-legacy-safewalk"),
    SHOW_LEGACY_EMERGENCY_SCREEN("temp-show-legacy-emergency-screen"),
    SHOW_LEGACY_CHATBOT("temp-show-legacy-chatbot"),
    SHOW_LEGACY_CALL("temp-show-legacy-call"),
    SHOW_LEGACY_SETTINGS("temp-show-legacy-settings"),
    SHOW_LEGACY_LOGIN("temp-show-legacy-login"),
    SHOW_LEGACY_TIP_SUBMIT("temp-show-legacy-tip-submit"),
    SHOW_LEGACY_ACTIVITY("temp-show-legacy-activity"),
    SHOW_LEGACY_ORGANIZATION_MANAGEMENT("temp-show-legacy-organization-management"),
    SHOW_LEGACY_PROFILE("temp-show-legacy-profile"),
}
