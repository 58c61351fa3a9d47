/*
 * Lists the call-to-action kinds whose JSON strings equal their names, and maps each one to its
 * matching CtaTypeEntity constant in the domain layer.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.CtaTypeEntity

enum class CtaType(val type: String) {
    NONE("NONE"),
    EXTERNAL_URL("EXTERNAL_URL"),
    INTERNAL_LINK("INTERNAL_LINK"),
    DEEP_LINK("DEEP_LINK"),
    NATIVE_LINK("NATIVE_LINK"),
    MICRO_FRONTEND("MICRO_FRONTEND"),
    CLAIM("CLAIM");

    /**
     * The when is exhaustive, so a new constant will not compile until it gets a domain mapping.
     */
    fun toDomainEntity(): CtaTypeEntity {
        return when (this) {
            NONE -> CtaTypeEntity.NONE
            EXTERNAL_URL -> CtaTypeEntity.EXTERNAL_URL
            INTERNAL_LINK -> CtaTypeEntity.INTERNAL_LINK
            DEEP_LINK -> CtaTypeEntity.DEEP_LINK
            NATIVE_LINK -> CtaTypeEntity.NATIVE_LINK
            MICRO_FRONTEND -> CtaTypeEntity.MICRO_FRONTEND
            CLAIM -> CtaTypeEntity.CLAIM
        }
    }
}
