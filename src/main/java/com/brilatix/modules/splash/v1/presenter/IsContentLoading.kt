/*
 * True only while the given resource's status is LOADING, whatever its payload type.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

private fun isContentLoading(resource: Resource<*>): Boolean = resource.status == Status.LOADING
