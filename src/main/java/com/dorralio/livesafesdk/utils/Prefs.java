package com.dorralio.livesafesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.Theme;

import com.google.gson.Gson;

/**
 * A class that serves as a convenient access wrapper for Shared Preferences.
 */
public final class Prefs {

    /**
     * Constant default string value for calls to read.
     */
    private static final String DEFAULT_STRING_VALUE = "";

    /**
     * The name used to open a "database" for shared preferences.
     */
    public static final String preferencesName = "preferences";

    /**
     * The singleton instance.
     */
    private static Prefs prefsInstance;

    /**
     * The Shared Preferences object used for all reads and writes.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Private constructor for the class.
     * @param context The context to use.
     */
    private Prefs(@NonNull Context context) {
        // Static and set only once, so the context passed on later calls is ignored. The
        // application context is used so no activity is retained.
        if (sharedPreferences == null) {
            sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
    }

    /**
     * Accessor method to simplify getting {@code Prefs} instance.
     * @param context The context to use.
     * @return An instance of {@code Prefs}.
     */
    public static Prefs with(@NonNull Context context) {
        // Created lazily on the first call, and every later call returns the same instance.
        if (prefsInstance == null) {
            prefsInstance = new Prefs(context);
        }
        return prefsInstance;
    }

    /**
     * Removes all shared preferences in this preferences file.
     */
    public void clear() {
        // Synchronous commit, so the file is cleared before this returns.
        sharedPreferences.edit().clear().commit();
    }

    /**
     * Gets a string value for a given key. If the value doesn't exist, then an empty string is returned.
     * @param key The key to use as the look up.
     * @return The value associated with the given key, or an empty string if non-existent.
     */
    public String read(String key) {
        return sharedPreferences.getString(key, DEFAULT_STRING_VALUE);
    }

    private final String PK_THEME = "preferencesTheme";
    /**
     * Gets a {@link Theme} value.
     * @return The value associated with {@link Theme}, or a default theme if non-existent.
     */
    public Theme readTheme() {
        // Null, not empty string, marks a missing theme so that the default builder can be used.
        String json = sharedPreferences.getString(PK_THEME, null);
        Theme style;
        if(json == null ) {
            // The default theme needs the SDK instance to provide a context, so this path requires
            // ZensaRixSDK to exist.
            style = new Theme.Builder(ZensaRixSDK.getInstance().getContext()).build();
        } else {
            // The stored JSON comes from writeTheme, so both sides must keep the same Theme
            // serialization.
            style = new Gson().fromJson(json, Theme.class);
        }
        return style;
    }

    /**
     * Gets a string value for a given key. If the value doesn't exist, then null is returned.
     * @param key The key to use as the look up.
     * @return The value associated with the given key, or null if non-existent.
     */
    public String readWithoutDefault(String key){
        return sharedPreferences.getString(key, null);
    }

    /**
     * Removes the key-value pair with the given key.
     * @param key The key to remove from the shared preferences.
     */
    public void remove(String key) {sharedPreferences.edit().remove(key).apply();}

    /**
     * Sets or overrides a value in shared preferences.
     * @param key The key (location) to place the long.
     * @param value The value to set.
     */
    public void write(String key, long value) {
        // apply() returns immediately and persists in the background, so a read in the same
        // process still sees the value.
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * Sets or overrides the {@link Theme} in shared preferences.
     * @param theme The value to set.
     */
    public void writeTheme(Theme theme) {
        sharedPreferences.edit().putString(PK_THEME, new Gson().toJson(theme)).apply();
    }

    /**
     * Gets a String value for a given key. If the value doesn't exist, then the default value is returned.
     * @param key The key to use as the look up.
     * @param defaultValue The default value to return if the value doesn't exist.
     * @return The value associated with the given key, or the given default value.
     */
    public String read(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Sets or overrides a value in shared preferences.
     * @param key The key (location) to place the float.
     * @param value The value to set.
     */
    public void write(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    /**
     * Gets an int value for a given key. If the value doesn't exist, then the default value is returned.
     * @param key The key to use as the look up.
     * @param defaultValue The default value to return if the value doesn't exist.
     * @return The value associated with the given key, or the given default value.
     */
    public int read(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Sets or overrides a value in shared preferences.
     * @param key The key (location) to place the boolean.
     * @param value The value to set.
     */
    public void write(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Gets a boolean value for a given key. If the value doesn't exist, then the default value is returned.
     * @param key The key to use as the look up.
     * @param defaultValue The default value to return if the value doesn't exist.
     * @return The value associated with the given key, or the given default value.
     */
    public boolean read(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Gets a long value for a given key. If the value doesn't exist, then the default value is returned.
     * @param key The key to use as the look up.
     * @param defaultValue The default value to return if the value doesn't exist.
     * @return The value associated with the given key, or the given default value.
     */
    public long read(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Sets or overrides a value in shared preferences.
     * @param key The key (location) to place the string.
     * @param value The value to set.
     */
    public void write(String key, String value) {
        // Unlike most writers here, String and int values use commit(), which blocks until the
        // write is persisted.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * Gets a float value for a given key. If the value doesn't exist, then the default value is returned.
     * @param key The key to use as the look up.
     * @param defaultValue The default value to return if the value doesn't exist.
     * @return The value associated with the given key, or the given default value.
     */
    public float read(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * Sets or overrides a value in shared preferences.
     * @param key The key (location) to place the int.
     * @param value The value to set.
     */
    public void write(String key, int value) {
        // Synchronous commit, matching the String writer.
        sharedPreferences.edit().putInt(key, value).commit();
    }

}
