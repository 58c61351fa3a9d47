/*
 * Looks up string resources by name in the app's own package and passes each resolved identifier,
 * together with the app resources, to `$InternalALPlugin`.getFormattedString. Results are handed
 * back through the caller's callback on the calling thread rather than returned. Lookups that
 * throw NullPointerException or Resources.NotFoundException are logged and turned into an empty
 * string.
 */
package com.brilatix.app.data.localization.provider

import android.content.Context
import android.content.res.Resources
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.services.LocalizedStringsProvider
import timber.log.Timber
import javax.inject.Inject

class LocalizedStringsProviderImpl @Inject constructor(private val context: Context) : LocalizedStringsProvider {
    override fun loadString(stringKey: String, callback: (String) -> Unit) {
        val localizedString = try {
            context.resources.let { resources ->
                `$InternalALPlugin`.getFormattedString(
                    context.resources.getIdentifier(stringKey, "string", context.packageName),
                    resources
                )
            }
        } catch (e: Exception) {
            // Any other exception is rethrown, so the callback is never invoked for that call.
            when (e) {
                is NullPointerException, is Resources.NotFoundException -> {
                    Timber.e(e)
                    ""
                }
                else -> {
                    throw e
                }
            }
        }

        callback(localizedString)
    }

    override fun loadStrings(stringKeys: List<String>, callback: (Map<String, String>) -> Unit) {
        val stringsMap: MutableMap<String, String> = mutableMapOf()
        // A key listed twice resolves twice and writes the same map entry, and an empty list
        // delivers an empty map.
        stringKeys.forEach { stringKey ->
            try {
                context.resources.let { resources ->
                    `$InternalALPlugin`.getFormattedString(
                        context.resources.getIdentifier(stringKey, "string", context.packageName),
                        resources
                    )
                }.let { stringsMap[stringKey] = it }
            } catch (e: Exception) {
                // This `when` has no else branch, so other exception types are swallowed and that
                // key is left out of the map entirely.
                when (e) {
                    is NullPointerException, is Resources.NotFoundException -> {
                        Timber.e(e)
                        stringsMap[stringKey] = ""
                    }
                }
            }
        }

        callback(stringsMap)
    }

    companion object
}
