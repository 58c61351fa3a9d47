/*
 * Carries the access and refresh tokens from a login reply, and @Keep stops shrinking from
 * removing or renaming it.
 */
package com.ixbenia.sdk.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("refresh_token")
    val refresh_token: String,
)
