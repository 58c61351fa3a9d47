/*
 * Turns a click on a company-details view into a presenter or router action, chosen by kind. Kinds
 * 0 and 1 open the company map. Every other kind opens chat with the company's URL and name. Kind
 * 2 first sends a tracking event when UI enhancements are on.
 */
package app.companydetails.click

import android.view.View
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class CompanyActionListener(
    val fragment: CompanyDetailsFragment,
    val company: CompanyEntity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Null URL or name become empty strings, so openChat always gets non-null arguments.
        val safeUrl = company.url ?: ""
        val safeName = company.name ?: ""
        when (kind) {
            0 -> {
                (fragment.presenter as CompanyDetailsPresenter).openCompanyMap(company)
            }
            1 -> {
                (fragment.presenter as CompanyDetailsPresenter).openCompanyMap(company)
            }
            2 -> {
                // The tracking event is sent before the chat opens, and only when the flag is set.
                // Chat opens whether the flag is on or off.
                if (fragment.isUiEnhancementsEnabled) {
                    val presenter = fragment.presenter as CompanyDetailsPresenter
                    val value = fragment.pageViewTrackingUuid
                    // The company UUID comes from fragment.company, not from the listener's own
                    // company, so it may be null.
                    val companyId = fragment.company?.uuid
                    presenter.trackEventHelixV2(
                        TrackEventTypeEntityV2.COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK,
                        MerchantDirectoryProperties(companyUuid = companyId, pageViewUuid = value)
                    )
                }
                (fragment.presenter as CompanyDetailsPresenter).router.openChat(
                    safeUrl,
                    safeName
                )
            }
            else -> {
                (fragment.presenter as CompanyDetailsPresenter).router.openChat(
                    safeUrl,
                    safeName
                )
            }
        }
    }
}
