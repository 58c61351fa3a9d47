/*
 * Turns home screen navigation requests into activity launches, web view screens, a no-connection
 * dialog and a support request list, all based on the injected HomeFragment. Most methods read the
 * fragment's host activity or context at call time and pass it, often with a Bundle of
 * string-keyed arguments, to a target activity's start helper or to an Intent. Calls through
 * requireContext or requireActivity throw when the fragment is detached. Calls wrapped in let skip
 * the launch when the activity is null, and the rest hand the nullable activity straight to the
 * target helper. The class holds no state beyond the fragment reference.
 */
package com.brilatix.modules.home.router

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.helpers.startActivityOf
import com.brilatix.R
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.liftoff.LiftoffActivity
import com.brilatix.zensarix.modules.ZensarixActivity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.genea.GeneaActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.mobileaccess.modules.mobileqr.MobileQrActivity
import com.brilatix.mobileaccess.modules.salto.SaltoActivity
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.viewall.view.ViewAllActivity
import com.brilatix.modules.viewall.view.ViewAllType
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.ixletra.IxleTraActivity
import javax.inject.Inject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.requestlist.RequestListActivity

/**
 * Router for the home screen; every launch depends on the fragment given at injection, so one
 * instance serves only that fragment.
 */
class HomeRouter @Inject constructor(
    private val fragment: HomeFragment
) : HomeContract.Router {
    /**
     * Starts ZalmeLiaLandActivity only while the fragment has a host activity; when the activity
     * is null, nothing happens and no error is raised.
     */
    override fun openMainMenu() {
        fragment.activity?.let { startActivityOf(it, ZalmeLiaLandActivity::class.java) }
    }

    /**
     * Same null-guarded pattern, starting GeneaActivity.
     */
    override fun openSettings() {
        fragment.activity?.let { startActivityOf(it, GeneaActivity::class.java) }
    }

    /**
     * Same null-guarded pattern, starting MobileQrActivity.
     */
    override fun openProfile() {
        fragment.activity?.let { startActivityOf(it, MobileQrActivity::class.java) }

    }

    /**
     * Same null-guarded pattern, starting SaltoActivity.
     */
    override fun openBuildingSelector() {
        fragment.activity?.let { startActivityOf(it, SaltoActivity::class.java) }
    }

    override fun openPaymentCards() {
        fragment.activity?.let {
            it.startActivity(
                Intent(it, ShuttleActivity::class.java).apply {
                    // REORDER_TO_FRONT brings an existing ShuttleActivity in the task to the front
                    // instead of stacking a second copy.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
            )
        }
    }

    /**
     * The possibly null host activity goes straight to the helper, with no guard here.
     */
    override fun openLiftoff() {
        LiftoffActivity.navigate(fragment.activity)
    }

    override fun openTraitBooking(module: TraitEntity) {
        // requireContext throws IllegalStateException if the fragment is detached.
        CombinedWebViewActivity.start(
            fragment.requireContext(),
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to module.url,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to (module.url?.contains("revel", false)?.not() ?: false),
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to module.text,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    override fun openTraitDetails(module: TraitEntity) {
        DallanexModuleActivity.start(fragment.activity)
    }

    /**
     * Builds the web view Intent by hand because the launcher takes an Intent. The result arrives
     * through whatever callback the caller registered the launcher with. The screen opens as a
     * microfrontend with an empty toolbar title.
     */
    override fun launchForResult(url: String?, launcher: ActivityResultLauncher<Intent>) {
        val extras = bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to "",
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true
        )

        val intent = Intent(fragment.requireContext(), CombinedWebViewActivity::class.java)
        // As in openPaymentCards, an existing CombinedWebViewActivity is reordered to the front
        // rather than duplicated.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (extras != null) {
            intent.putExtras(extras)
        }

        launcher.launch(intent)
    }

    /**
     * Unlike openTraitBooking, the caller decides navigation, the default script is always off,
     * the screen is a microfrontend, and the module's header title is passed along.
     */
    override fun openTraitWithFlag(module: TraitEntity, enableNavigation: Boolean) {
        CombinedWebViewActivity.start(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to module.url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to module.text,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to enableNavigation,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
                "BaseWebViewFragment.ARGUMENT_HEADER_TITLE" to module.headerTitle
            ),
        )
    }

    /**
     * Only the given title reaches AmenitiesActivity, under the key "title".
     */
    override fun openTraitWithAction(module: TraitEntity, title: String?) {
        AmenitiesActivity.start(
            fragment.activity,
            bundleOf(
                "title" to title
            )
        )
    }

    /**
     * A null filteredTypes is still put into the Bundle as a null value. The module text becomes
     * the screen title.
     */
    override fun openCompanies(module: TraitEntity, filteredTypes: String?) {
        CompaniesActivity.start(
            fragment.activity,
            bundleOf(
                "filteredTypes" to filteredTypes,
                "screenTitle" to module.text
            )
        )
    }

    override fun openCategoryWithTransition(
        article: CategoryInfoEntity,
        sharedElements: Map<View, String>
    ) {
        // Forwards the map of shared views to transition names so the article screen can animate
        // them; openCategoryDetails makes the same call.
        ArticleViewActivity.launch(
            fragment.activity,
            article,
            false,
            sharedElements
        )
    }

    override fun openTraitFeedback(module: TraitEntity) {
        // The module text is the only detail passed to ZensarixActivity.
        ZensarixActivity.start(fragment.activity, module.text)
    }


    override fun openWelteLin() {
        WelteLinActivity.start(fragment.activity)
    }

    override fun openWithArguments(bundle: Bundle?) {
        // Opens the view-all screen in MODULES mode with a null third argument, forwarding the
        // caller's Bundle as-is.
        ViewAllActivity.start(
            fragment.activity,
            ViewAllType.MODULES,
            null,
            bundle
        )
    }

    override fun openTraitShare(module: TraitEntity) {
        // Hands the URL to any app that handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException when none does.
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(module.url))
        )
    }

    override fun openMobileAccess(module: TraitEntity) {
        MobileAccessActivity.start(fragment.activity)
    }

    override fun openTraitReservation(module: TraitEntity) {
        // requireActivity throws if detached; the reservation screen receives only the module's
        // utility name.
        GarvaRelActivity.start(fragment.requireActivity(), module.utilityName)
    }

    override fun openCategoryDetails(
        article: CategoryInfoEntity,
        sharedElements: Map<View, String>
    ) {
        ArticleViewActivity.launch(fragment.activity, article, false, sharedElements)
    }

    override fun openTermsOfUse() {
        // Opens a fixed terms page with no toolbar title, navigation off and no microfrontend
        // mode.
        CombinedWebViewActivity.start(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://linktr.ee/example_termsandconditions",
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        manager: FragmentManager?,
        listener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        // If find returns an existing dialog, hideLoading is called on it, and show runs only when
        // find yields null (assuming hideLoading returns a non-null value). A repeated request
        // therefore reuses the visible dialog, and the new type, listener and callback are not
        // applied to it.
        NoConnectionDialogFragment.find(manager)
            ?.hideLoading()
            ?: NoConnectionDialogFragment.show(dialogType, manager, listener, repeatCallback)
    }

    override fun dismissNoConnectionDialog(manager: FragmentManager?) {
        // Does nothing when no dialog is found.
        NoConnectionDialogFragment.find(manager)?.dismiss()
    }

    override fun openIxleTra(title: String?, availableTabs: List<String>?) {
        IxleTraActivity.start(fragment.activity, title, availableTabs)
    }

    override fun openZendeskSupport(context: Context, zendeskCredentials: ZendeskCredentials) {
        // The SDK is initialised on every call with the stored credentials. Support.init must
        // follow because it takes the initialised Zendesk instance.
        Zendesk.INSTANCE.init(
            context,
            zendeskCredentials.zendeskUrl,
            zendeskCredentials.zendeskAppId,
            zendeskCredentials.zendeskClientId
        )
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // The identity is anonymous but carries a display name built from a string resource filled
        // with first and last name, plus the email. It is set before the request list opens.
        Zendesk.INSTANCE.setIdentity(
            AnonymousIdentity.Builder()
                .withNameIdentifier(context.getString(
                    R.string.support_user_name,
                    zendeskCredentials.firstName,
                    zendeskCredentials.lastName
                ))
                .withEmailIdentifier(zendeskCredentials.email)
                .build()
        )
        // Opens the request list on the host activity; throws if the fragment is detached.
        RequestListActivity.builder().show(fragment.requireActivity())
    }

    override fun openWebPage(url: String?, title: String?, useSso: Boolean) {
        // apply scopes requireActivity and requireContext to the fragment, so both branches throw
        // if it is detached.
        fragment.apply {
            // With SSO the SsoWebViewActivity intent asks for the Gecko engine. Otherwise
            // CombinedWebViewActivity opens with navigation and microfrontend mode off.
            if (useSso) requireActivity().startActivity(
                SsoWebViewActivity.createIntent(
                    // activity
                    requireActivity(),
                    // extra arguments
                    bundleOf(
                        // url
                        "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                        // redirect url
                        "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD",
                        // need to use gecko web engine
                        "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true,
                        // title
                        "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title
                    )
                )
            ) else CombinedWebViewActivity.start(
                // context
                requireContext(),
                // extra arguments
                bundleOf(
                    // url
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                    // title
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                    // is navigation enabled
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    // is microfrontend web view
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
            )
        }
    }
}
