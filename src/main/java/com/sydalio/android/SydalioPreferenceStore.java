/*
 * Base class that opens one private SharedPreferences file for the app at construction and shares
 * it with subclasses; clearLanguage deletes the SydalioLanguage entry from it.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SydalioPreferenceStore {

    public final SharedPreferences prefs;

    public SydalioPreferenceStore(Context context) {
        // Uses a private per-app file named after the package plus ".SydalioPreferences".
        prefs = context.getSharedPreferences(
                context.getPackageName() + ".SydalioPreferences",
                Context.MODE_PRIVATE
        );
    }

    public final void clearLanguage() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("SydalioLanguage");
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting a result.
        editor.apply();
    }
}
