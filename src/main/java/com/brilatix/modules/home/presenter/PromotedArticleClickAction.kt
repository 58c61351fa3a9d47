/*
 * Wraps a promoted-article click as a no-argument callback that passes the category entity and its
 * view-to-string map on to the presenter.
 */
package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity

private class PromotedArticleClickAction(
    private val presenter: HomePresenter,
    private val entity: CategoryInfoEntity,
    private val viewAnims: Map<View, String>
) : Function0<Unit> {
    override fun invoke() {
        presenter.handlePromotedArticleClick(entity, viewAnims)
    }
}
