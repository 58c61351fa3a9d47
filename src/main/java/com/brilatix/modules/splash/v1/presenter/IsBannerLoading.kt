/*
 * Reports whether a resource is loading by comparing its status to LOADING.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

private fun isBannerLoading(resource: Resource<*>): Boolean = resource.status == Status.LOADING
