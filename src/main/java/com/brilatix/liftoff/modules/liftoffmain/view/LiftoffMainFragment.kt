/*
 * Main screen fragment that acts as the view for its presenter. It injects dependencies through a
 * subcomponent obtained from the application context and supplies three localization keys. It
 * stores the returned texts and, when the presenter asks, shows a non-cancelable alert built from
 * them. Confirming the alert dismisses it and sends a back press to the activity. The icon and the
 * positive button are tinted with the primary color after the dialog is shown.
 */
package com.brilatix.liftoff.modules.liftoffmain.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.liftoff.R
import com.brilatix.liftoff.databinding.FragmentLiftoffMainBinding
import com.brilatix.liftoff.modules.liftoffmain.contract.LiftoffMainContract
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponent
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponentProvider
import com.brilatix.liftoff.modules.liftoffmain.presenter.LiftoffMainPresenter

class LiftoffMainFragment :
    BaseFragment<LiftoffMainPresenter, LiftoffMainContract.View, FragmentLiftoffMainBinding>(),
    LiftoffMainContract.View {

    companion object {
        fun newInstance() = LiftoffMainFragment()
    }
    /**
     * Stays null until setLocalization runs; before that, each lookup in the dialog yields null.
     */
    private var localizedStrings: Map<String, String>? = null
    /**
     * Lazy, so the activity is only required on first use; the application context must implement
     * the provider interface or the cast throws.
     */
    private val component: LiftoffMainComponent by lazy {
        (requireActivity().applicationContext as LiftoffMainComponentProvider).provideLiftoffMainComponent(this)
    }
    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiftoffMainBinding
        get() = FragmentLiftoffMainBinding::inflate
    override val viewForBind: LiftoffMainContract.View
        get() = this

    override fun applyColors() { }
    override fun applyFonts() =Unit

    /**
     * Each key is read back in showDialogUsingMockSdk, so renaming one here requires renaming it
     * there.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "mobile_access_oops_dialog_title",
        "ProxyController_not_set_up_message",
        "constants_Go_Back"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun setLocalization(texts: Map<String, String>) {
        this.localizedStrings = texts
    }

    override fun showLoading() { }
    override fun hideLoading() { }
    override fun showDialogUsingMockSdk() {
        with(
            AlertDialog.Builder(requireContext())
                .setTitle(localizedStrings?.get("mobile_access_oops_dialog_title"))
                .setIcon(R.drawable.ic_attention_grey)
                .setMessage(localizedStrings?.get("ProxyController_not_set_up_message"))
                .setPositiveButton(
                    localizedStrings?.get("constants_Go_Back")
                ) { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                }
                .setCancelable(false)
                .show()
        ) {
            // Runs on the shown dialog, whose icon view and button exist only after show(); the
            // null checks skip tinting if either is missing.
            findViewById<ImageView>(android.R.id.icon)?.setColorFilter(
                PorterDuffColorFilter(
                    getPrimaryColor(),
                    PorterDuff.Mode.SRC_IN
                )
            )
            getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getPrimaryColor())
        }
    }
}
