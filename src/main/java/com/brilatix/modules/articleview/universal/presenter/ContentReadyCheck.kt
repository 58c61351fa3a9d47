package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

/**
 * Checks a [Resource] state: true when the resource carries no data or is still in the
 * LOADING status, and it does not carry an error.
 */
class ContentReadyCheck {

    /**
     * A non-null error always makes this false, whatever the data or status.
     */
    operator fun invoke(resource: Resource<*>): Boolean =
        (resource.data == null || resource.status == Status.LOADING) && resource.error == null
}
