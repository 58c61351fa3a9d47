/*
 * Lists the ways an account can be created and converts each to the data layer's UserCreator.
 */
package com.brilatix.entities.signup.v2

import com.brilatix.app.data.signup.entities.v2.UserCreator

enum class UserCreatorEntity {
    USER, SSO, SCIM, UPLOAD, DNE;

    /**
     * Exhaustive when, so a new constant fails compilation until it gets a mapping.
     */
    fun toDataEntity(): UserCreator = when (this) {
        USER -> UserCreator.USER
        SSO -> UserCreator.SSO
        SCIM -> UserCreator.SCIM
        UPLOAD -> UserCreator.UPLOAD
        DNE -> UserCreator.DNE
    }
}
