/*
 * Consumes a flow of resources only to log errors; every non-error status is ignored.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object LoadMacImplementationCollector : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.ERROR -> Timber.e(value.error)
            else -> { }
        }
    }

}
