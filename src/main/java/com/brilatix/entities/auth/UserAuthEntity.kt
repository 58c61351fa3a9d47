/*
 * Holds one user's profile, contact, location and account fields as an immutable value, and every
 * property is nullable, so any of them may be absent. Dates, coordinates and flags are kept as
 * plain strings, integers or a Boolean, and nothing here parses or checks them.
 */
package com.brilatix.entities.auth

import java.io.Serializable

/**
 * Equality, hashing and copy() use all constructor properties, including roles. Java serialization
 * of an instance also needs the roles list and each of its elements to be Serializable.
 */
data class UserAuthEntity(
    val id: Long?,
    val uuid: String?,
    val slug: String?,
    val firstName: String?,
    val lastName: String?,
    val description: String?,
    val email: String?,
    val avatarUrl: String?,
    val heroImageUrl: String?,
    val jobTitle: String?,
    val phone: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipcode: String?,
    val latitude: String?,
    val longitude: String?,
    val twitterHandle: String?,
    val linkedinHandle: String?,
    val angellistHandle: String?,
    val facebookHandle: String?,
    val hidUserId: Int?,
    val website: String?,
    val signupAppBrand: String?,
    val confirmed: Int?,
    val test: Int?,
    val rememberToken: String?,
    val lastSeenIp: String?,
    val lastSeenAt: String?,
    val bornAt: String?,
    val stripeCustomerId: String?,
    val stripeAccountId: String?,
    val layeredAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val hqo: Boolean?,
    val roles: List<RoleEntity>?
) : Serializable
