/*
 * Acts on one contact string on click, choosing by kind. Kinds 0 and 1 dial it and 2 opens an SMS
 * composer. Kinds 3 and 4 email it, and any other kind opens it as a website through the
 * presenter's router.
 */
package app.companydetails.click

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class CompanyContactListener(
    val fragment: CompanyDetailsFragment,
    val contact: String,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.dialPhone(contact)
            }
            1 -> {
                fragment.dialPhone(contact)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // The contact is appended unescaped after the smsto scheme.
                    data = Uri.parse("smsto:$contact")
                }
                // The intent is started only if some activity can handle it. Otherwise the click
                // does nothing and no ActivityNotFoundException is raised.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                }
            }
            3 -> {
                fragment.sendEmail(contact)
            }
            4 -> {
                fragment.sendEmail(contact)
            }
            else -> {
                (fragment.presenter as CompanyDetailsPresenter).router.openWebsite(contact.ensureUrlScheme())
            }
        }
    }
}
