package com.brilatix.utils.entities

import com.brilatix.app.data.track.entities.v1.TrackEventV1ContentType
import com.brilatix.entities.homecontent.CategoryInfoEntity

/**
 * The content type a content item is tracked with: offers as deals, event posts as events, posts
 * as posts; any other type is sent as the server names it.
 */
fun CategoryInfoEntity.resolveDisplayType(): String? = when (type) {
    "OFFER" -> TrackEventV1ContentType.DEAL.displayName
    "EVENT_POST" -> TrackEventV1ContentType.EVENT.displayName
    "POST" -> TrackEventV1ContentType.POST.displayName
    else -> type
}
