/*
 * Lists the three content kinds, each tied to its exact wire string. It maps strings to these
 * kinds and each kind to its domain counterpart.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.HomeContentTypeEntity

enum class HomeContentType(val type: String) {
    EVENT_POST("EVENT_POST"),
    POST("POST"),
    OFFER("OFFER");

    companion object {
        /**
         * Matching is exact and case-sensitive. A null or unknown string returns null.
         */
        fun fromString(type: String?): HomeContentType? = when(type) {
            EVENT_POST.type -> EVENT_POST
            POST.type -> POST
            OFFER.type -> OFFER
            else -> null
        }
    }

    /**
     * The when covers every constant, so adding a constant makes this fail to compile until it is
     * mapped.
     */
    fun toDomainEntity(): HomeContentTypeEntity {
        return when(this) {
            EVENT_POST -> HomeContentTypeEntity.EVENT_POST
            POST -> HomeContentTypeEntity.POST
            OFFER -> HomeContentTypeEntity.OFFER
        }
    }
}
