/*
 * Dispatches a tap on an article link to the presenter. The type picks which action builder turns
 * the fragment and the link value into an action, and that action is handed with the entity to
 * handleContentAction. The listener keeps no state beyond its constructor values, so each instance
 * carries one link's value and type.
 */
package com.brilatix.modules.articleview.universal.view

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter

/**
 * Click listener for a link in the article text. Types 0 to 2 handle a phone number, type 3 an
 * e-mail address and any other type a web link.
 */
class LinkClickListener(
    private val fragment: UniversalArticleViewFragment,
    private val entity: UniversalContentEntity,
    private val value: String,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each branch casts the fragment's presenter to UniversalArticleViewPresenter, which
        // throws ClassCastException for any other type; only the builder differs between branches.
        // Types 4 and above, and negative types, fall to the else branch.
        when (type) {
            0 -> {
                (fragment.presenter as UniversalArticleViewPresenter)
                    .handleContentAction(
                        entity = entity,
                        action = phoneLinkAction1(fragment, value),
                    )
            }
            1 -> {
                (fragment.presenter as UniversalArticleViewPresenter)
                    .handleContentAction(
                        entity = entity,
                        action = phoneLinkAction2(fragment, value),
                    )
            }
            2 -> {
                (fragment.presenter as UniversalArticleViewPresenter)
                    .handleContentAction(
                        entity = entity,
                        action = phoneLinkAction3(fragment, value),
                    )
            }
            3 -> {
                (fragment.presenter as UniversalArticleViewPresenter)
                    .handleContentAction(
                        entity = entity,
                        action = emailLinkAction4(fragment, value),
                    )
            }
            else -> {
                (fragment.presenter as UniversalArticleViewPresenter)
                    .handleContentAction(
                        entity = entity,
                        action = linkAction6(fragment, value),
                    )
            }
        }
    }
}
