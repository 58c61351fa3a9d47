/*
 * Models an error body with a numeric code, a token, and an optional message and client error
 * code, and @Keep protects it from shrinking.
 */
package com.ixbenia.sdk.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginTwoFactorError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?=null,
    @SerializedName("client_error_code")
    val client_error_code: String? = null,
    @SerializedName("token")
    val token: String,
)
