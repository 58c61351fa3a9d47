/*
 * Lets Moshi decode a JSON string into NavigationType, yielding null for unrecognised values.
 */
package com.brilatix.app.data.navigation.entities

import com.squareup.moshi.FromJson

class NavigationTypeMoshiAdapter {
    @FromJson
    fun fromJson(type: String): NavigationType? {
        return NavigationType.fromType(type)
    }
}
