/*
 * Moshi writes each Verb as its value property.
 */
package com.brilatix.miniappsdk.data.api.adapters

import com.brilatix.miniappsdk.data.api.entities.Verb
import com.squareup.moshi.ToJson

class VerbAdapter {
    @ToJson
    fun toJson(verb: Verb) = verb.value
}
