/*
 * Adds nothing to SydalioPreferenceStore beyond making it concrete and constructible.
 */
package com.sydalio.android;

import android.content.Context;

public class LegacyPreferenceStore extends SydalioPreferenceStore {
    protected LegacyPreferenceStore(Context context) {
        super(context);
    }
}
