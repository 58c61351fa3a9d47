package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.data.repository.Resource

/**
 * Pairs the observed [Resource] state with the list of content items.
 */
class ContentWithItems {

    /**
     * Both arguments go into the pair unchanged and unchecked.
     */
    operator fun invoke(
        contentState: Resource<*>,
        items: List<*>
    ): Pair<Resource<*>, List<*>> = Pair(contentState, items)
}
