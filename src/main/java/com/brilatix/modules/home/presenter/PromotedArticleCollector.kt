/*
 * Flow collector that forwards only finished promoted-content emissions to the presenter on the
 * main context, passing the pull-to-refresh flag and completion callback to
 * notifyPromotedArticles.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.CategoryInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PromotedArticleCollector(
    private val presenter: HomePresenter,
    private val scope: CoroutineScope,
    private val isPullToRefresh: Boolean,
    private val onLoadingFinished: (() -> Unit)?
) : FlowCollector<Resource<List<CategoryInfoEntity>>> {

    override suspend fun emit(value: Resource<List<CategoryInfoEntity>>) {
        // Only finished states (success or error) are shown
        if (value.status != Status.SUCCESS && value.status != Status.ERROR) return
        // Each finished emission invokes onLoadingFinished, so a flow that finishes more than once
        // calls it repeatedly.
        presenter.withMainContext {
            presenter.notifyPromotedArticles(value, isPullToRefresh, onLoadingFinished)
        }
    }
}
