package app.companydetails.click

import android.view.View
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class CompanyActionListener(
    val fragment: CompanyDetailsFragment,
    val company: CompanyEntity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val safeUrl = company.url ?: ""
        val safeName = company.name ?: ""
        when (kind) {
            0 -> {
                CompanyDetailsFragment.Companion
                fragment.presenter.onCompanyClick(company)
            }
            1 -> {
                CompanyDetailsFragment.Companion
                fragment.presenter.onCompanyClick(company)
            }
            2 -> {
                CompanyDetailsFragment.Companion
                if (fragment.shouldTrack()) {
                    val presenter = fragment.presenter
                    val value = fragment.screenName
                    val companyId = fragment.currentCompany()?.id
                    presenter.trackEvent(
                        TrackEventTypeEntityV2.COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK,
                        MerchantDirectoryProperties(companyId = companyId, screenName = value)
                    )
                }
                fragment.presenter.router.openWebView(
                    url = safeUrl,
                    name = safeName
                )
            }
            else -> {
                CompanyDetailsFragment.Companion
                fragment.presenter.router.openWebView(
                    url = safeUrl,
                    name = safeName
                )
            }
        }
    }
}
