/*
 * Holds one named field of a credential, tied by id to its field format and read by Gson.
 */
package com.ixbenia.sdk.model

import com.google.gson.annotations.SerializedName

data class CredentialField(
    @SerializedName("credential_field_format_id")
    val credential_field_format_id: String,
    @SerializedName("field_name")
    val field_name: String,
    @SerializedName("value")
    val value: String
)
