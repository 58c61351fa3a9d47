package com.dorralio.livesafesdk.featuretoggle

/**
 * This maps feature ids to their on/off state for one orgId, which defaults to -1.
 */
class FeatureMap(val orgId: Long = -1L): HashMap<String, Boolean>() {

    /**
     * Returns true at first add, else false.
     */
    fun addFeature(input: String, toggle: Boolean): Boolean {
        // A key already set to false still counts as present, because only a missing key reads as
        // null.
        if (this[input] == null) {
            this[input] = toggle
            return true
        }
        return false
    }

    /**
     * Returns true on toggle, else false.
     */
    fun toggleFeature(input: String, toggle: Boolean): Boolean {
        if (this[input] != null) {
            this[input] = toggle
            return true
        }
        return false
    }

    /**
     * Add a feature, or toggle it if it is already set.
     */
    fun addOrToggleIfExists(input: String, toggle: Boolean): Unit {
        // Either branch leaves the key set to toggle.
        if (!addFeature(input, toggle)) {
            toggleFeature(input, toggle)
        }
    }

    /**
     * This reads only from input, not this, and returns a new map with input's orgId.
     */
    fun copy(input: FeatureMap): FeatureMap {
        val copy = FeatureMap(input.orgId)
        for (entry in input.entries) {
            copy[entry.key] = entry.value
        }
        return copy
    }

    fun isFeatureEnabled(input: String): Boolean {
        // A missing key reads as disabled.
        return this[input] == true
    }
}
