/*
 * Turns a click into one of two actions chosen at construction: composing an email through the
 * fragment, or opening a web link through the presenter's router. The one stored string is either
 * the email address or the link.
 */
package app.clicklisteners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.utils.extensions.isValidWebUrl

/**
 * Only the two public constructors reach this one, so mode is always MODE_EMAIL or MODE_LINK, and
 * the else branch means link mode.
 */
class ArticleClickListener private constructor(
    private val mode: Int,
    private val fragment: UniversalArticleViewFragment,
    val finishButtonLink: String
) : View.OnClickListener {

    /**
     * The email is kept in finishButtonLink, and email mode hands it to openEmailComposer rather
     * than opening it as a link.
     */
    constructor(fragment: UniversalArticleViewFragment, email: String) : this(MODE_EMAIL, fragment, email)

    constructor(finishButtonLink: String, fragment: UniversalArticleViewFragment) :
        this(MODE_LINK, fragment, finishButtonLink)

    override fun onClick(v: View) {
        when (mode) {
            MODE_EMAIL -> fragment.openEmailComposer(finishButtonLink)

            else -> {
                // Only valid web links are opened
                val link = finishButtonLink.takeIf { it.isValidWebUrl() }
                // A link that fails the web-URL check makes the click do nothing, without any
                // error.
                if (link != null) {
                    val presenter = fragment.presenter
                    // The link goes out as an ACTION_VIEW intent built from the parsed URI.
                    presenter.router.openIntentChooser(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }
        }
    }

    companion object {
        private const val MODE_EMAIL = 0
        private const val MODE_LINK = 1
    }
}
