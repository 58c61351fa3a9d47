/*
 * Holds per-session settings derived from a token: the API base URL, a user id read from the
 * token, and an encrypted preference store named after that id. The token is parsed at
 * construction. The store and its PreferenceManager are built on the first read of
 * preferenceManager and then reused, using the prefsName current at that moment. sessionData keeps
 * the Session in memory and as JSON under "session".
 */
package com.ixbenia.sdk.core.di

import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.auth0.android.jwt.JWT
import com.ixbenia.sdk.R
import com.ixbenia.sdk.core.manager.PreferenceManager
import com.ixbenia.sdk.model.Session

import java.util.WeakHashMap

import kotlin.reflect.KClass

/**
 * The token setter is named putToken on the JVM because its default name would clash with setToken
 * below.
 */
internal class SessionDependency(
	@set:JvmName("putToken") var token: String?,
	host: String?,
	val clientId: String?,
	val headers: Map<String, String>,
) {
	private val instanceCache: MutableMap<KClass<*>, Any> = WeakHashMap()

	val baseUrl =
		host?.let { if ("://" in it) it else "https://$it" } ?: GlobalDependency.context.getString(R.string.api_url)

	private var prefsName: String = ""
	var userId: String = ""

	init {
		prefsName = ""
		userId = ""

		if (!token.isNullOrEmpty()) {
			// Without a client_user_id claim, the id is the token's last 10 characters.
			userId = JWT(token!!).getClaim("client_user_id").asString() ?: token!!.substring(token!!.length - 10)
			prefsName = "ixbenia_$userId"
		} else {
			userId = "client_user_id"
			prefsName = ""
		}
	}

	/**
	 * Requires GlobalDependency.init to have run first, since context throws otherwise.
	 */
	private val masterKey: MasterKey =
		instanceCache.getOrPut(MasterKey::class) {
			MasterKey.Builder(GlobalDependency.context)
				.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
				.build()
		} as MasterKey

	//region PREFERENCES / SESSION
	//Encrypted Shared Preferences
	val preferenceManager: PreferenceManager
		get() = instanceCache.getOrPut(PreferenceManager::class) {
			PreferenceManager(
				instanceCache.getOrPut(SharedPreferences::class) {
					EncryptedSharedPreferences.create(
						GlobalDependency.context,
						prefsName,
						masterKey,
						EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
						EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
					)
				} as SharedPreferences, GlobalDependency.gson
			)
		} as PreferenceManager

	//Session
	var session: Session? = null

	var sessionData: Session?
		get() {
			// A value decoded from preferences is not stored back in session, so each read decodes
			// again until the setter runs.
			var current = session
			if (null == current) {
				preferenceManager.run {
					val json = preferences.getString("session", null)
					current = if (null != json) gson.fromJson(
						json,
						Session::class.java
					) else null
				}
			}
			return current
		}
		set(value) {
			session = value
			preferenceManager.run {
				if (null != value) {
					preferences
						.edit()
						.putString("session", gson.toJson(value))
						.apply()
				} else {
					preferences
						.edit()
						.remove("session")
						.apply()
				}
			}
		}

	/**
	 * Recomputes userId and prefsName the same way init does, but leaves token unchanged.
	 */
	fun setToken(newToken: String) {
		userId = JWT(newToken).getClaim("client_user_id").asString() ?: newToken.substring(newToken.length - 10)
		prefsName = "ixbenia_$userId"
	}
}
