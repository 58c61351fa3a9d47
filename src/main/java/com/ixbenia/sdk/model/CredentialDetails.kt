/*
 * Models one credential record read from JSON with Gson, and holds a sample JSON string in that
 * shape. Each property is bound to its snake_case key by @SerializedName, and the record nests its
 * fields as a list of CredentialField entries. deactivate, extra_strings and extra_ints are the
 * only nullable properties, so JSON null fits just those.
 */
package com.ixbenia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Each property name matches its JSON key, so the annotations repeat the names. Renaming a Kotlin
 * property leaves the wire name unchanged as long as its annotation stays. Timestamps such as
 * created_at and updated_at stay strings, and nothing here parses them as dates.
 */
data class CredentialDetails(
    @SerializedName("activate")
    val activate: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("credential_fields")
    val credential_fields: List<CredentialField>,
    @SerializedName("credential_format_id")
    val credential_format_id: String,
    @SerializedName("credential_id")
    val credential_id: String,
    @SerializedName("deactivate")
    val deactivate: String?,
    @SerializedName("display_name")
    val display_name: String,
    @SerializedName("entity_description")
    val entity_description: String,
    @SerializedName("entity_name")
    val entity_name: String,
    @SerializedName("entity_status")
    val entity_status: String,
    @SerializedName("entity_type_id")
    val entity_type_id: String,
    @SerializedName("epi_id")
    val epi_id: String,
    @SerializedName("extra_ints")
    val extra_ints: Int? = null,
    @SerializedName("extra_strings")
    val extra_strings: String?,
    @SerializedName("is_active")
    val is_active: Boolean,
    @SerializedName("overseer_id")
    val overseer_id: String,
    @SerializedName("overseer_name")
    val overseer_name: String,
    @SerializedName("updated_at")
    val updated_at: String
)

/**
 * Sample payload with every key of CredentialDetails, including null for extra_strings and
 * extra_ints. The field values mix JSON numbers and strings, while CredentialField.value is a
 * String. Gson reads a number into a String field as its text, so 2149 becomes "2149".
 */
val CREDENTIALS_MOCK = """{
        "credential_id": "64b249af-d841-46ba-a25f-fe8b6b765cc5",
        "activate": "2022-06-03T14:30:16Z",
        "deactivate": "2036-11-30T00:00:00Z",
        "is_active": true,
        "credential_format_id": "a65a1170-6e18-4dcd-82c1-5bc227ce10e8",
        "credential_fields": [
            {
                "credential_field_format_id": "73771e8c-0293-42ef-9cf8-c6cd3fa083bd",
                "field_name": "CardNumber",
                "value": 2149
            },
            {
                "credential_field_format_id": "8b21df3c-a61f-41ce-94e0-583ff9f1528e",
                "field_name": "FacilityCode",
                "value": 7210
            },
            {
                "credential_field_format_id": "b3e31760-4bb9-4fa5-93b8-363292975afd",
                "field_name": "CardFormat",
                "value": "HID Corporate 1000 48 Bits"
            },
            {
                "credential_field_format_id": "eaaa8a1a-5b29-4755-bc17-c884219979f3",
                "field_name": "Status",
                "value": "Active"
            }
        ],
        "epi_id": "92bb1192-ecd9-4ad2-af67-f782aa6e2f10",
        "display_name": "",
        "overseer_id": "79276af9-b4b1-4bf3-b876-6441d2d3596e",
        "overseer_name": "",
        "entity_name": "Credential 2149 - Tester010 UAT",
        "entity_description": "",
        "entity_type_id": "credential",
        "entity_status": "ACTIVE",
        "extra_strings": null,
        "extra_ints": null,
        "created_at": "2022-06-03T14:32:07Z",
        "updated_at": "2022-06-03T14:32:07Z"
    }"""
