/*
 * Shows a screen that blocks use of the app until the user updates it, with a button that opens
 * the store page for this app's own package. A lazily built Dagger component injects the
 * presenter. The presenter then drives the screen through showWhitelabel, setLocalization and the
 * loading callbacks. setLocalization reads the two keys listed in getLocalizationKeys. Because
 * back presses finish the activity, the user cannot get past this screen.
 */
package com.brilatix.modules.updateblocker.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentUpdateBlockerBinding
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.di.DaggerUpdateBlockerComponent
import com.brilatix.modules.updateblocker.di.UpdateBlockerComponent
import io.embrace.android.embracesdk.Embrace

class UpdateBlockerFragment : BaseFragment<UpdateBlockerContract.Presenter, UpdateBlockerContract.View, FragmentUpdateBlockerBinding>(), UpdateBlockerContract.View {

    companion object {}

    /**
     * Built on first access. The fragment must then be attached to an activity whose application
     * is an HqoApplication, or the cast throws.
     */
    private val component: UpdateBlockerComponent by lazy {
        DaggerUpdateBlockerComponent
            .factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }

    override val subscribeToConnectivityChanges: Boolean get() = false
    override fun getLocalizationKeys(): List<String> =
        listOf(
            "White_Label_Blocker_android",
            "Accessibility_Get_it_On_App_Store_button"
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateBlockerBinding =
        FragmentUpdateBlockerBinding::inflate

    override val viewForBind: UpdateBlockerContract.View get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Ends Embrace's app-startup measurement when this screen attaches.
        Embrace.getInstance().endAppStartup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Clears the arguments bundle once the view exists, so any later read of arguments
            // finds it empty.
            arguments?.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press leaves the app instead of going past the blocker
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                // The callback is enabled from construction and tied to the activity's lifecycle
                // rather than the view's.
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The dark system bar is set again on every resume, not only once.
        setDarkSystemBar(true)
    }

    override fun showWhitelabel(whiteLabel: UpdateBlockerWhitelabelEntity?) {
        val logoUrl = whiteLabel?.iconUrl
        // The remote logo loads only when the URL is non-null, with corners rounded to
        // image_corners_radius truncated to whole pixels. A null entity or a null URL shows the
        // launcher icon instead.
        if (whiteLabel != null && logoUrl != null) {
            binding.logo?.loadImage(
                logoUrl,
                requireContext().resources.getDimension(CoreR.dimen.image_corners_radius).toInt(),
                placeholder = R.drawable.loading_image_progress_medium
            )
        } else {
            binding.logo?.setImageResource(R.mipmap.ic_launcher)
        }
        // The listener is set here, so the button does nothing until the presenter calls
        // showWhitelabel. Each later call replaces the listener.
        binding.marketButton?.setOnClickListener {
            val appPackage = requireContext().packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")))
            } catch (e: ActivityNotFoundException) {
                // No app on the device can open the store link
            }
        }
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.updateDescription)
    }

    override fun setLocalization(localization: Map<String, String>) {
        // Swaps the {commonAppName} placeholder for the app_name string. For example, "Update
        // {commonAppName}" with app name X becomes "Update X". A missing key sets the text to
        // null.
        binding.updateDescription?.text = localization["White_Label_Blocker_android"]?.replace(
            "{commonAppName}",
            requireContext().getString(R.string.app_name)
        )
        binding.marketButton?.contentDescription = localization["Accessibility_Get_it_On_App_Store_button"]
    }

    override fun showLoading() {
        // Hides the text button while the activity-wide progress indicator shows. hideLoading
        // reverses both steps.
        binding.textButton?.setVisible(false)
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        binding.textButton?.setVisible(true)
        showActivityProgress(false, null)
    }
}
