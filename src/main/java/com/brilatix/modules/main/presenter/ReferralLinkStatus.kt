/*
 * Treats a resource as pending while it has no data or is still loading.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

internal fun isReferralLinkPending(resource: Resource<*>) =
        resource.data == null || resource.status == Status.LOADING
