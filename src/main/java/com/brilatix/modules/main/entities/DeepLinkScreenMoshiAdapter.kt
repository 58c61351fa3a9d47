/*
 * Lets Moshi read a DeepLinkScreen from a JSON string through findByName, giving null for unknown
 * names.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.FromJson

class DeepLinkScreenMoshiAdapter {
    @FromJson
    fun fromJson(type: String): DeepLinkScreen? {
        return DeepLinkScreen.findByName(type)
    }
}
