/*
 * Bundles preferences with Gson; constructing one also hands the same preferences to CryptoHelper.
 */
package com.ixbenia.sdk.core.manager

import android.content.SharedPreferences

import com.google.gson.Gson
import com.ixbenia.sdk.utils.CryptoHelper

internal class PreferenceManager(val preferences: SharedPreferences, val gson: Gson) {
	init {
		//Set prefs for later use
		CryptoHelper.prefs = preferences
	}
}
