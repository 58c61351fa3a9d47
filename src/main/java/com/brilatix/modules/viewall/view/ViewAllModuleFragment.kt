/*
 * Shows the view-all list of trait entities and turns presenter requests into Android intents for
 * links, email, dialing and SMS. The base class drives the screen; this fragment supplies the
 * adapter, whose item clicks go back to presenter.openItem, and the localized title and
 * back-button text. Dependencies come from a lazily built Dagger component the first time
 * injectDependencies runs. No-connection dialogs are handed to the router of the presenter after
 * casting it to ViewAllModulesPresenter. The keys named in getLocalizationKeys are the ones
 * setLocalization reads.
 */
package com.brilatix.modules.viewall.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.databinding.FragmentViewAllBinding
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.viewall.adapter.ViewAllModuleV1Adapter
import com.brilatix.modules.viewall.contract.BaseViewAllContract
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.di.DaggerViewAllModuleComponent
import com.brilatix.modules.viewall.di.ViewAllModuleComponent
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import com.brilatix.utils.entities.isTraitVisible
import javax.inject.Inject
import timber.log.Timber

class ViewAllModuleFragment : BaseViewAllFragment<ViewAllModulesContract.Presenter, ViewAllModulesContract.View, TraitEntity>(), ViewAllModulesContract.View {

    @Inject
    lateinit var iconsProvider: GecinaIconsProvider

    companion object {}

    override fun getLocalizationKeys() = listOf(
        "Viewall_title",
        "Accessibility_back_button",
    )

    override fun openSpecialLink(link: String) {
        // Any Throwable from parsing or starting the link is only logged at debug level, so a
        // malformed link does nothing visible.
        try {
            // Links containing "intent:" are parsed as full intent URIs so the action and extras
            // they carry are kept, but they may only start browsable activities, never a fixed
            // component; any other link becomes a plain VIEW of the URI.
            val intent: Intent? = if (link.contains("intent:")) {
                Intent.parseUri(
                    link,
                    Intent.URI_INTENT_SCHEME
                )?.apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            }
            // Map links, geo: URIs or links containing the maps web address, are pinned to that
            // package, so if the app is absent resolveActivity returns null and nothing opens.
            if (link.contains("geo:") || link.contains("google.com/maps")) {
                intent?.`package` =
                    "com.google.android.apps.maps"
            }
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Nothing starts when no app resolves the intent, and a null intent from parseUri is
            // skipped the same way.
            if (intent?.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(intent)
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to launch intent")
        }
    }

    /**
     * The data stays a bare mailto: so only mail apps match, while the recipient travels in
     * EXTRA_EMAIL as a one-element array.
     */
    override fun sendEmail(link: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(link))
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun dialPhone(text: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The text becomes the URI unchanged, with no scheme added as sendSms does, so it must
        // already be a dialable URI.
        intent.data = Uri.parse(text)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun sendSms(link: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The number is prefixed with smsto:, so "12345" becomes "smsto:12345".
        intent.data = Uri.parse("smsto:".plus(link))
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override val viewForBind get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * This method and dismissNoConnectionDialog cast presenter to ViewAllModulesPresenter to reach
     * its router; any other presenter type throws ClassCastException.
     */
    override fun showNoConnectionDialog(
        type: NoConnectionDialogFragment.DialogType,
        dismissListener: DialogInterface.OnDismissListener?,
        repeatAction: () -> Unit
    ) = (presenter as ViewAllModulesPresenter).router.showNoConnectionDialog(
        type,
        parentFragmentManager,
        dismissListener,
        repeatAction
    )

    override fun dismissNoConnectionDialog() {
        (presenter as ViewAllModulesPresenter).router.dismissNoConnectionDialog(parentFragmentManager)
    }

    /**
     * Each call installs a new vertical LinearLayoutManager, and isHighlight is passed straight to
     * the adapter.
     */
    override fun createAdapter(isHighlight: Boolean): ViewAllModuleV1Adapter {
        (binding as FragmentViewAllBinding).recyclerView.layoutManager =
            LinearLayoutManager(context)
        // A clicked item is opened with no extra parameters and with the visibility that
        // isTraitVisible reports for it.
        return ViewAllModuleV1Adapter({
            presenter.openItem(
                it,
                mapOf(),
                it.isTraitVisible()
            )
        }, fontsProvider, colorsProvider, iconsProvider, isHighlight)
    }

    /**
     * Created once on first access; if the fragment has no activity, or the application is not an
     * HqoApplication, the cast throws.
     */
    private val component: ViewAllModuleComponent by lazy {
        DaggerViewAllModuleComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * A key absent from texts sets null, clearing the title or the content description.
     */
    override fun setLocalization(texts: Map<String, String>) {
        (binding as FragmentViewAllBinding).title.text =
            texts["Viewall_title"]
        (binding as FragmentViewAllBinding).toolbar.navigationContentDescription =
            texts["Accessibility_back_button"]
    }

}
