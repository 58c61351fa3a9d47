/*
 * Emits an error resource with null data into the given collector, passing on the caller's
 * throwable unchanged.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeErrorEmitter(
) {
    suspend fun invoke(collector: FlowCollector<Resource<Any?>>, error: Throwable) {
        collector.emit(Resource.error(error, null))
    }
}
