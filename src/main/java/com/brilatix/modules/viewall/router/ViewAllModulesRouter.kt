/*
 * Carries out navigation for the view-all modules screen, using the injected fragment for context
 * and activity. Web items open in a combined web view activity, company lists in their own
 * activity, and support requests through Zendesk. It also shows or dismisses the no-connection
 * dialog, reusing one that is already present.
 */
package com.brilatix.modules.viewall.router

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.requestlist.RequestListActivity

class ViewAllModulesRouter @Inject constructor(
    val fragment: ViewAllModuleFragment
) : ViewAllModulesContract.Router {

    fun openWebItem(item: TraitEntity, sharedElements: Map<android.view.View, String>) {
        val url = item.url
        // requireContext throws if the fragment is not attached, so call this only while it is.
        val context = fragment.requireContext()
        // True only for a non-null URL that lacks "revel" (case-sensitive); a URL containing it,
        // or a null URL, gives false.
        val needDefaultScript = url?.contains("revel", false)?.not() ?: false

        // The argument keys are plain string literals and must match what the web view fragments
        // read; navigation and microfrontend mode are switched off.
        val args = bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to needDefaultScript,
            "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to item.text,
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
        )
        CombinedWebViewActivity.start(context, args)
    }

    override fun dismissNoConnectionDialog(manager: FragmentManager?) {
        // Does nothing when no dialog is found.
        NoConnectionDialogFragment.find(manager)?.dismiss()
    }

    fun initZendesk(context: Context, zendeskCredentials: ZendeskCredentials) {
        // Zendesk must be initialised before Support, which takes its instance, and before the
        // identity is set.
        Zendesk.INSTANCE.init(
            context,
            zendeskCredentials.zendeskUrl,
            zendeskCredentials.zendeskAppId,
            zendeskCredentials.zendeskClientId
        )

        Support.INSTANCE.init(Zendesk.INSTANCE)

        val identity: Identity = AnonymousIdentity.Builder()
            .withNameIdentifier(
                `$InternalALPlugin`.formatString(
                    context,
                    arrayOf(zendeskCredentials.firstName, zendeskCredentials.lastName),
                    R.string.support_user_name
                )
            )
            .withEmailIdentifier(zendeskCredentials.email)
            .build()

        Zendesk.INSTANCE.setIdentity(identity)

        // Opens the request list on the fragment's activity; requireActivity throws if the
        // fragment is detached.
        RequestListActivity.builder()
            .show(fragment.requireActivity())
    }

    override fun openItem(item: TraitEntity, bundle: Bundle?, sharedElements: Map<android.view.View, String>) {
        Timber.d("openNativeItem")
    }

    fun openCompanies(entity: TraitEntity, filteredTypes: String?) {
        val bundle = bundleOf(
            "filteredTypes" to filteredTypes,
            "screenTitle" to entity.text
        )
        // May be null when the fragment is detached, and is passed on as is.
        val activity = fragment.activity
        CompaniesActivity.start(activity, bundle)
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        manager: FragmentManager?,
        listener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        // A dialog that is found only has its loading hidden; show runs when this chain yields
        // null, as when no dialog is found.
        NoConnectionDialogFragment.find(manager)?.hideLoading()
            ?: NoConnectionDialogFragment.show(dialogType, manager, listener, repeatCallback)
    }
}
