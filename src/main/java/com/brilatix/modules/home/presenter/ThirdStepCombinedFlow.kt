/*
 * Combines the given resource flows into a stream of HomeScreenContentData, each time copying the
 * prepared content with the latest value from every flow. It uses the coroutines library's
 * internal combine helper, reached by suppressing the visibility checks. As with combine, nothing
 * is emitted until every flow has produced a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brilatix.modules.home.presenter

import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.core.data.repository.Resource
import com.brilatix.modules.home.contract.HomeScreenContentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Array order fixes the mapping, index 0 to payment cards through index 6 to spotlight items, so
 * at least seven flows are needed; fewer make the index reads throw, and extras are combined but
 * never read.
 */
class ThirdStepCombinedFlow(
    private val flows: Array<Flow<Resource<*>>>,
    private val contentData: HomeScreenContentData,
) : Flow<HomeScreenContentData> {
    override suspend fun collect(collector: FlowCollector<HomeScreenContentData>) {
    // The factory gives the helper an array sized to the flows for the latest values; the casts
    // check only Resource, so a flow at the wrong index fails later, where that field is used.
    collector.combineInternal(
        flows,
        { arrayOfNulls<Resource<*>>(flows.size) },
        {
            // The combined resources fill the sections after the first three
            emit(contentData
                .copy(
                    paymentCards = it[0] as Resource<out List<PaymentCardEntity>>,
                    company = it[1] as Resource<CompanyEntity>,
                    theme = it[2] as Resource<ThemeEntity>,
                    utilityButtons = it[3] as Resource<out List<TraitEntity>>,
                    homeScreenItems = it[4] as Resource<out List<CategoryDataEntity>>,
                    promotedArticle = it[5] as Resource<out List<CategoryInfoEntity>>,
                    spotLightItems = it[6] as Resource<out List<CategoryDataEntity>>,
                )
            )
        }
    )
    }

}
