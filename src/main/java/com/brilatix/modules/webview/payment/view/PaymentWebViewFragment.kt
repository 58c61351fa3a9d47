/*
 * Hosts a payment web page inside the shared web-view fragment base, supplying its web view,
 * toolbar, dependency injection, colors and fonts. The page reports card results through a
 * JavaScript object registered under a fixed name. A successful card goes to the presenter to be
 * saved, and an error is shown as a short toast. Back presses step back through the presenter's
 * recorded URL history, or close the host activity.
 */
package com.brilatix.modules.webview.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.modules.webview.contract.BaseWebViewContract
import com.brilatix.databinding.FragmentWebViewBinding
import com.brilatix.modules.webview.payment.di.DaggerPaymentWebViewComponent
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter
import com.brilatix.modules.webview.payment.webinterface.PaymentWebAppInterface

class PaymentWebViewFragment :
    BaseWebViewFragment<PaymentWebViewPresenter, BaseWebViewContract.View, FragmentWebViewBinding>() {

    /**
     * Built lazily so it is only created once injection runs. By then the fragment must be
     * attached to an activity whose application is HqoApplication, or the cast throws.
     */
    private val component by lazy {
        DaggerPaymentWebViewComponent.factory().create(
            (activity?.application as HqoApplication).appComponent,
            this
        )
    }

    override fun getWebView(): WebView = binding.webView
    override fun injectDependencies() = component.inject(this)
    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Steps back in the web page only for a non-navigation back press, with more than one recorded
     * URL and a network connection. For example, three URLs while online step back one page, but a
     * single URL or being offline finishes the activity.
     */
    override fun tryPopBackStack(isBackNavigate: Boolean): Boolean {
        if (!isBackNavigate && presenter.urlHistory.size > 1 && requireContext().isNetworkAvailable()) {
            presenter.navigateWebBack()
        } else {
            requireActivity().finish()
        }
        // Always reports the press as handled, so the default back handling never runs after this.
        return true
    }

    /**
     * The page's script posts its messages to the object registered under this name, so it must
     * match the name the page calls.
     */
    override fun injectScript() {
        binding.webView.addJavascriptInterface(
            PaymentWebAppInterface(
                callbackPayment = { paymentCard ->
                    presenter.savePaymentCard(paymentCard)
                },
                errorCallback = { paymentCardError ->
                    Toast.makeText(requireContext(), paymentCardError?.message, Toast.LENGTH_SHORT).show()
                }
            ),
            PAYMENT_JS_INTERFACE_NAME
        )
    }

    override val viewForBind get() = this

    // the web view screen loads no texts
    override fun setLocalization(texts: Map<String, String>) {
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding
        get() = FragmentWebViewBinding::inflate

    override fun applyColors() {
        setTextViewColors(
            colorsProvider.getColor(),
            binding.toolbarBinding.titleText
        )
        // The primary color serves as both the toolbar title color and the back icon tint.
        colorsProvider.getColor().also {
            iconTint = it
        }
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.toolbarBinding.titleText
        )
    }

    companion object {
        private const val PAYMENT_JS_INTERFACE_NAME = "ReactNativeWebView"

        /**
         * The bundle is attached unchanged, and a null bundle leaves the fragment with no
         * arguments.
         */
        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = PaymentWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
