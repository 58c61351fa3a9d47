/*
 * Serializable record of an item's identity, title, start and end times, price, duration, status
 * and RSVP flag; every field is nullable, so any may be absent.
 */
package com.brilatix.entities.homecontent

import java.io.Serializable

data class AttachableEntity(
    val uuid: String?,
    val title: String?,
    val name: String?,
    val imageUrl: String?,
    val startAt: String?,
    val type: String?,
    val description: String?,
    val duration: Long?,
    val subtitle: String?,
    val price: Int?,
    val endAt: String?,
    val rsvpEnabled: Boolean?,
    val status: String?,
    val descriptionTitle: String?
) : Serializable
