/*
 * Lists call-to-action kinds and converts each one to the same-named data-layer CtaType. The when
 * has no else branch, so a new constant here needs its own mapping before the code compiles.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.CtaType

enum class CtaTypeEntity {
    NONE,
    EXTERNAL_URL,
    INTERNAL_LINK,
    DEEP_LINK,
    NATIVE_LINK,
    MICRO_FRONTEND,
    CLAIM;

    fun toDataEntity() =
        when (this) {
            NONE -> CtaType.NONE
            EXTERNAL_URL -> CtaType.EXTERNAL_URL
            INTERNAL_LINK -> CtaType.INTERNAL_LINK
            DEEP_LINK -> CtaType.DEEP_LINK
            NATIVE_LINK -> CtaType.NATIVE_LINK
            MICRO_FRONTEND -> CtaType.MICRO_FRONTEND
            CLAIM -> CtaType.CLAIM
        }
}
