/*
 * Holds an overview's name, origin and version; Gson reads and writes them under snake_case keys,
 * and any of the three may be null.
 */
package com.brilatix.core.entities.localogger

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalLoggerOverviewEntity(
    @SerializedName("overview_name")
    val overviewName: String?,

    @SerializedName("overview_origin")
    val overviewOrigin: String?,

    @SerializedName("overview_version")
    val overviewVersion: String?
) : Serializable
