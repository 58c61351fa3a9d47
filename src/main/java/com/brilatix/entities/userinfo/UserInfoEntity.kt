/*
 * Holds one user's profile as an immutable Serializable value: a non-null numeric id plus nullable
 * text, number and flag fields, a role list and a nested account object.
 */
package com.brilatix.entities.userinfo

import com.brilatix.entities.auth.RoleEntity
import java.io.Serializable

/**
 * No parameter has a default, so every argument must be passed, even as null, and copy is how a
 * few fields are changed. Serializing an instance also writes the roles and account objects, which
 * must then be serializable too.
 */
data class UserInfoEntity(
    val id: Long,
    val uuid: String?,
    val slug: String?,
    val firstName: String?,
    val lastName: String?,
    val description: String?,
    val email: String?,
    val avatarUrl: String?,
    val heroImageUrl: String?,
    val companyUuid: String?,
    val jobTitle: String?,
    val phone: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latitude: String?,
    val longitude: String?,
    val twitterHandle: String?,
    val linkedInHandle: String?,
    val angelListHandle: String?,
    val facebookHandle: String?,
    val hidUserId: Long?,
    val website: String?,
    val signUpAppBrand: String?,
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
    val pm: Boolean?,
    val roles: List<RoleEntity>?,
    val defaultBuildingUuid: String?,
    val account: UserInfoAccountEntity?,
    val selectedBuildingUuid: String?,
    val selectedPaymentId: Long?,
    val termsAccepted: Boolean?,
    val emailAccepted: Boolean?
) : Serializable
