/*
 * Drives the take-action screen: once a view is bound, it loads that view's localization keys and
 * pushes the resulting texts back, and it builds the contact email intent that the view launches.
 * The view reference is the only mutable state; bindView must come before onViewCreated for
 * anything to load, and after unbindView every callback becomes a no-op.
 */
package com.brilatix.zensarix.modules.action.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.zensarix.modules.action.contract.TakeActionContract
import javax.inject.Inject

class TakeActionPresenter @Inject constructor(
    val router: TakeActionContract.Router,
    private val moduleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    context: Context,
    private val localizationsProvider: LocalizedStringsProvider,
) : TakeActionContract.Presenter {

    private var view: TakeActionContract.View? = null

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves this null, so every later call does
        // nothing.
        this.view = view as? TakeActionContract.View
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // Texts arriving after unbindView are dropped through the null view.
            localizationsProvider.loadStrings(keys) { texts: Map<String, String> ->
                view?.setLocalization(texts)
            }
        }
    }

    fun handleContactUsClick() {
        view?.run {
            // SENDTO with a bare mailto URI limits the handling apps to email clients.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                moduleCustomizationsProvider.applyCustomizations()
                putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
                localizationsProvider.loadString("Support_subject") {
                    putExtra(Intent.EXTRA_SUBJECT, it)
                }
            }

            launchIntent(intent)
        }
    }
}
