package com.sydalio.android;

/**
 * Its constructor is visible only to subclasses and this package.
 */
public class LegacyPreferenceStore extends SydalioPreferenceStore {
    protected LegacyPreferenceStore() {
        super(null);
    }
}
