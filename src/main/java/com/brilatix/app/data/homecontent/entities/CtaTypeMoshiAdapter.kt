/*
 * Turns a JSON string into a CtaType and never returns null.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.FromJson

class CtaTypeMoshiAdapter {

    @FromJson
    fun fromJson(status: String): CtaType {
        // There is no NONE branch: "NONE" and any unknown or differently cased string, such as
        // "claim", fall to the else and become NONE.
        return when(status) {
            CtaType.EXTERNAL_URL.type -> CtaType.EXTERNAL_URL
            CtaType.INTERNAL_LINK.type -> CtaType.INTERNAL_LINK
            CtaType.DEEP_LINK.type -> CtaType.DEEP_LINK
            CtaType.NATIVE_LINK.type -> CtaType.NATIVE_LINK
            CtaType.MICRO_FRONTEND.type -> CtaType.MICRO_FRONTEND
            CtaType.CLAIM.type -> CtaType.CLAIM
            else -> CtaType.NONE
        }
    }
}
