package com.brilatix.modules.articleview.universal.view

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity

/**
 * Click listener for a link in the article text. Types 0 and 1 handle a phone number, type 2 an SMS
 * link, type 3 an e-mail address and any other type a web link.
 */
class LinkClickListener(
    private val fragment: UniversalArticleViewFragment,
    private val entity: UniversalContentEntity,
    private val value: String,
    private val type: Int,
) : View.OnClickListener {

    /**
     * Every branch passes the same entity and value; only the action builder differs.
     */
    override fun onClick(v: View?) {
        // Any other value, including negatives and anything above 3, falls through to the web link
        // action.
        when (type) {
            0 -> {
                fragment.presenter
                    .handleContentAction(
                        entity = entity,
                        action = telLinkAction(fragment, value),
                    )
            }
            1 -> {
                fragment.presenter
                    .handleContentAction(
                        entity = entity,
                        action = teleLinkAction(fragment, value),
                    )
            }
            2 -> {
                fragment.presenter
                    .handleContentAction(
                        entity = entity,
                        action = smsLinkAction(fragment, value),
                    )
            }
            3 -> {
                fragment.presenter
                    .handleContentAction(
                        entity = entity,
                        action = emailLinkAction(fragment, value),
                    )
            }
            else -> {
                fragment.presenter
                    .handleContentAction(
                        entity = entity,
                        action = webLinkAction(fragment, value),
                    )
            }
        }
    }
}
