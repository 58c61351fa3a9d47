/*
 * Lists where a user account came from, with the JSON string each constant is read from. Each
 * constant maps one-to-one onto UserCreatorEntity.
 */
package com.brilatix.app.data.signup.entities.v2

import com.brilatix.entities.signup.v2.UserCreatorEntity
import com.squareup.moshi.Json

enum class UserCreator {
    @Json(name = "user")
    USER,

    @Json(name = "sso")
    SSO,

    @Json(name = "scim")
    SCIM,

    @Json(name = "upload")
    UPLOAD,

    /**
     * An empty created_by string decodes to DNE instead of failing.
     */
    @Json(name = "")
    DNE;

    /**
     * The when has no else branch, so a new constant will not compile until it is mapped here.
     */
    fun toDomainEntity(): UserCreatorEntity = when (this) {
        USER -> UserCreatorEntity.USER
        SSO -> UserCreatorEntity.SSO
        SCIM -> UserCreatorEntity.SCIM
        UPLOAD -> UserCreatorEntity.UPLOAD
        DNE -> UserCreatorEntity.DNE
    }
}
