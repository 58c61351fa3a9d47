/*
 * Converts a JSON string into HomeContentType through fromString for any Moshi instance this
 * object is added to.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson

@StabilityInferred(parameters = 0)
class HomeContentTypeMoshiAdapter {
    @FromJson
    fun fromJson(type: String): HomeContentType? {
        return HomeContentType.fromString(type)
    }
}
