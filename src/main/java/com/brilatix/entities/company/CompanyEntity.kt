/*
 * Holds a company's details as a Serializable value with every field nullable; a second
 * constructor builds one from a uuid alone.
 */
package com.brilatix.entities.company

import java.io.Serializable

data class CompanyEntity(
    val uuid: String?,
    val name: String?,
    val address1: String?,
    val city: String?,
    val state: String?,
    val zipcode: String?,
    val latitude: String?,
    val longitude: String?,
    val tagline: String?,
    val url: String?,
    val menuLink: String?,
    val heroImageUrl: String?,
    val logoUrl: String?,
    val description: String?,
    val directions: String?,
    val startingTime: String?,
    val endingTime: String?,
    val twitterHandle: String?,
    val facebookHandle: String?,
    val phoneNumber: String?,
    val isVendor: Boolean?,
    val isOrderingEnabled: Boolean?,
    val type: String?
) : Serializable {

    /**
     * Passes null for all 22 other fields, so CompanyEntity("abc") carries only its uuid and has
     * name == null.
     */
    constructor(uuid: String) : this(
        uuid,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null
    )
}
