/*
 * Holds one user's feature toggles in memory and publishes them to subscribers through toggles.
 * Call getAndSetFeatureToggleSharedPrefAndLoadSavedPrefsForUser first: it binds the user's
 * preferences and restores the org's cached feature list. getOrgFeatureToggleFromApi fetches fresh
 * ids on the IO scheduler and passes them to setTogglesFromApi. That method caches the list, marks
 * each id on, applies the stored overrides, fills the remaining known names as off, and publishes
 * the map. toggleFeature stores an override and publishes an updated copy.
 */
package com.dorralio.livesafesdk.featuretoggle

import android.content.Context
import android.content.SharedPreferences

import com.zensarix.reactive.MultiSubject
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import rx.schedulers.Schedulers

object FeatureToggle {
    @JvmStatic
    var toggles: MultiSubject<FeatureMap> = MultiSubject(null)
    private var sharedPrefKey: String = "sharedprefkey"
    /**
     * Per-user store, null until setup and again after clearing; each read and write goes through
     * ?., so they do nothing while it is null.
     */
    private var featureTogglePrefs: SharedPreferences? = null
    private var currentUser: Long = -1
    internal var featureToggleService: FeatureToggleService? = null
    /**
     * Key for the cached API list, e.g. org 42 gives "sharedprefkey:42".
     */
    private fun getSharedPrefKey(userId: Long): String {
        return "$sharedPrefKey:$userId"
    }

    private fun loadFeatureTogglesFromStorage(orgId: Long) {
        val moshi = Moshi.Builder()
                .build()
        val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
        val json = featureTogglePrefs?.getString(getSharedPrefKey(orgId), null)

        if(json != null) {
            val objectFromDb = jsonAdapter.fromJson(json)
            if(objectFromDb != null) {
                // Reuses the fresh-result path, so overrides and default-off names are applied to
                // cached data too.
                setTogglesFromApi(objectFromDb, orgId)
            }
        }
    }

    private fun saveFeatureToggleRequest(userId: Long, apiResult: List<String>) {
        val moshi = Moshi.Builder()
                .build()
        val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
        val json = jsonAdapter.toJson(apiResult)
        featureTogglePrefs?.edit()?.putString(getSharedPrefKey(userId), json)?.apply()
    }
    /**
     * Unbinds preferences, so saves and overrides are skipped until the next user setup.
     */
    fun clearFromStorageAndMemory() {
        toggles.clear()
        featureTogglePrefs = null
    }
    /**
     * Sets featureTogglePrefs to user's specific feature toggle shared prefs, and loads useful feature
     * settings for current organization from sharedprefs
     */
    fun getAndSetFeatureToggleSharedPrefAndLoadSavedPrefsForUser(userId: Long, orgId: Long, context: Context) {
        currentUser = userId
        featureTogglePrefs = context.getSharedPreferences("featuretogglesharedpref$userId",
                Context.MODE_PRIVATE)
        loadFeatureTogglesFromStorage(orgId)
    }


    /**
     * Override keys have the form "orgId:feature" with a Boolean value, and org -1 matches every
     * org. For example, "42:chat"=false sets chat off for org 42. Keys whose prefix is not a
     * number, such as the cached list key, fail in toLong and are skipped by the catch, as are
     * non-Boolean values.
     */
    fun addSavedToggleOverrides(orgId: Long, featureMap: FeatureMap): FeatureMap {
        val allEntries = featureTogglePrefs?.all ?: HashMap<String, Any>()
        allEntries.forEach { (k, v) ->
            try {
                val o = k.substringBefore(":")
                if (o.toLong() == orgId ||
                        o.toLong() == -1L) {
                    val featureName = k.substringAfter(":")
                    featureMap.addOrToggleIfExists(featureName, v as Boolean)
                }
            } catch (e: Exception) {
            }
        }
        return featureMap
    }

    /**
     * indicates whether feature is toggled ON or OFF by user and/or admin
     */
    fun isFeatureEnabled(input: String): Boolean {
        return toggles.data?.isFeatureEnabled(input) ?: false
    }

    /**
     * combines apiResult with the saved toggle overrides to create a FeatureMap object,
     * which is then published through toggles
     */
    fun setTogglesFromApi(apiResult: List<String>, orgId: Long) {
        // An org of -1 means no org selected (see orgFeatureToggleIsLoading).
        if(orgId == -1L && toggles.data != null) {
            //never override good data with blank org data
            return
        }

        saveFeatureToggleRequest(orgId, apiResult)
        val holdingFeatureMap = FeatureMap(orgId)
        apiResult.forEach {
            holdingFeatureMap.addFeature(it, true)
        }
        addSavedToggleOverrides(orgId, holdingFeatureMap).apply {
            // Adds each known name that is still absent as off, so the published map covers every
            // name in namepairs.
            FeatureConsts.namepairs.keys.forEach {
                if (this[it] == null) {
                    addFeature(it, false)
                }
            }
            toggles.data = this
        }
    }

    /**
     * will set feature to ON or OFF if toggle is true or false, respectively, for a specific org
     */
    fun toggleFeature(input: String, toggle: Boolean, orgId: Long): Boolean {
        featureTogglePrefs?.edit()?.putBoolean("$orgId:$input",
                toggle)?.apply()
        // Works on a copy and then replaces the published map instead of editing it in place;
        // starts from an empty map when nothing is loaded.
        val holdingFeatureMap = FeatureMap()
                .copy(toggles.data ?: FeatureMap())
        return holdingFeatureMap.toggleFeature(input, toggle).also {
            toggles.data = holdingFeatureMap
        }

    }

    fun orgFeatureToggleIsLoading(orgId: Long): Boolean {
        // Example: published data for org 7 with orgId 9 returns true.
        return orgId == -1L || toggles.data?.orgId != orgId
    }

    fun getOrgFeatureToggleFromApi(orgId: Long, context: Context) {
        if (featureToggleService == null) {
            // Built lazily on first use, then reused.
            featureToggleService = ZensaRixRestAdapter().build(context)
                    .create(FeatureToggleService::class.java)
        }
        // Flattens the response to its feature ids; errors are dropped by the empty handler.
        featureToggleService?.getOrganizationFeatureToggles(orgId)?.subscribeOn(Schedulers.io())?.subscribe({ it ->
            setTogglesFromApi(ArrayList<String>().apply {
                it.features.forEach {
                    this.add(it.id)
                }
            }, orgId)
        }, { })
    }

    fun getListOfFeatureToggles(): MutableMap<String, Boolean> {
        // Copies the map so callers' edits leave the published map untouched.
        val newMap = toggles.data?.toMutableMap() ?: FeatureMap()
        FeatureConsts.namepairs.keys.forEach {
            if (newMap[it] == null) {
                newMap[it] = FEATURE_OFF
            }
        }
        return newMap
    }

    @JvmStatic
    val useClassicTip: Boolean
        get() = toggles.data?.isFeatureEnabled("104f08bb-9781-4db5-b29c-e761eb410a43") == true

    const val FEATURE_ON = true
    const val FEATURE_OFF = false
}
