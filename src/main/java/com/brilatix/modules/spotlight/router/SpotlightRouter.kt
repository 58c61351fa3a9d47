/*
 * Sends the spotlight screen's article navigation to the article view screen, started from the
 * host activity of the injected fragment.
 */
package com.brilatix.modules.spotlight.router

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.view.SpotlightFragment
import javax.inject.Inject

class SpotlightRouter @Inject constructor(
    private val fragment: SpotlightFragment
) : SpotlightContract.Router {

    override fun openArticle(article: CategoryInfoEntity, sharedElements: Map<View, String>) {
        // fragment.activity is null while the fragment is detached, and it is passed on unchanged.
        ArticleViewActivity.launch(fragment.activity, article, false, sharedElements)
    }
}
