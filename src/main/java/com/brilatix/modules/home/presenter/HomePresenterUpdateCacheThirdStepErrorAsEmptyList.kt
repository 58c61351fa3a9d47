/*
 * Reports a failure to collectors as an error Resource holding an empty list.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<List<Any>>>.emitErrorAsEmptyList(error: Throwable) =
    emit(Resource.error(error, emptyList()))
