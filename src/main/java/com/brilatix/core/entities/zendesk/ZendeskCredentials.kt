/*
 * Carries the user's identity and Zendesk endpoint and app identifiers as one immutable,
 * Java-serializable value.
 */
package com.brilatix.core.entities.zendesk

import java.io.Serializable

data class ZendeskCredentials(
    val email: String,
    val firstName: String,
    val lastName: String,
    val zendeskUrl: String,
    val zendeskAppId: String,
    val zendeskClientId: String,
) : Serializable
