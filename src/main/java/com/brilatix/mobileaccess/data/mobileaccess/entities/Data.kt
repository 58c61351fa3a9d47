/*
 * Holds an optional card state from the "state" key, null when absent or null.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.macmanager.entities.CardStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Data (
    @Json(name = "state")
    val state: CardStatus? = null
) : Serializable
