@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.modules.home.contract.HomeScreenContentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * flows needs at least seven entries, in the order of the copy below; fewer fails on indexing,
 * extras are ignored.
 */
class ThirdStepCombinedFlow(
    private val flows: Array<Flow<Resource<*>>>,
    private val contentData: HomeScreenContentData,
) : Flow<HomeScreenContentData> {
    override suspend fun collect(collector: FlowCollector<HomeScreenContentData>) {
    // As with combine, nothing is emitted until every flow has emitted once.
    collector.combineInternal(
        flows,
        { arrayOfNulls<Resource<*>>(flows.size) },
        {
            // The combined resources fill the sections after the first three
            emit(contentData
                .copy(
                    features = it[0],
                    events = it[1],
                    accessPasses = it[2],
                    incidents = it[3],
                    passes = it[4],
                    payments = it[5],
                    articles = it[6],
                )
            )
        }
    )
    }

}
