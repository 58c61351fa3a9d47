/*
 * Reports a failure to collectors as an error Resource with null data.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<Any?>>.emitErrorAsNull(error: Throwable) =
    emit(Resource.error(error, null))
