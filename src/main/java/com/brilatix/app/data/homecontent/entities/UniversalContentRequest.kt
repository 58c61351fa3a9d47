/*
 * Pairs two required strings, buildingUuid and contentUuid, with no Moshi annotations.
 */
package com.brilatix.app.data.homecontent.entities

data class UniversalContentRequest(
    val buildingUuid: String,
    val contentUuid: String
)
