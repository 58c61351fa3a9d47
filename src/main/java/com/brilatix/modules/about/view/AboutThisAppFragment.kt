/*
 * Shows the About screen: a collapsing toolbar title, three link items and a version line, with
 * texts, colors and fonts applied through overridden hooks. onViewCreated sizes the app bar to fit
 * the expanded title, installs the toolbar and wires each tap to a shared click listener tagged
 * with an index. Repeated taps on the version line open a PIN dialog. setLocalization stores the
 * texts so that showContent can later prefix the version string. A PIN matching the build constant
 * sets a shared preference flag.
 */
package com.brilatix.modules.about.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brilatix.BuildConfig
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.DialogDeveloperOptionPinInputBinding
import com.brilatix.databinding.FragmentAboutThisAppBinding
import com.brilatix.modules.about.contract.AboutThisAppContract
import com.brilatix.modules.about.di.AboutThisAppComponent
import com.brilatix.modules.about.di.DaggerAboutThisAppComponent
import com.brilatix.modules.about.presenter.AboutThisAppPresenter
import app.about.AboutThisAppClickListener
import app.about.AboutThisAppLongClickListener
import com.brilatix.utils.extensions.getActionBarSize

class AboutThisAppFragment : BaseFragment<AboutThisAppPresenter, AboutThisAppContract.View, FragmentAboutThisAppBinding>(), AboutThisAppContract.View {

    /**
     * Built on first use, which is injectDependencies. The fragment must be attached at that
     * point, because the application is reached through the activity and cast to HqoApplication,
     * and that cast throws if the activity is null or the application is another type.
     */
    private val component: AboutThisAppComponent by lazy {
        DaggerAboutThisAppComponent.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }
    /**
     * Null until setLocalization runs; showContent reads the version label from it.
     */
    private var localization: Map<String, String>? = null

    override val bindingInflater get() = AboutThisAppBindingInflater.instance

    /**
     * The fragment supplies itself as the contract view.
     */
    override val viewForBind get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBarSize = requireContext().getActionBarSize()
        // The expanded title sits a quarter margin below the action bar; with a 56 px action bar
        // and a 4 px quarter margin, topMargin is 60 px.
        val topMargin = resources.getDimensionPixelSize(R.dimen.default_quarter_margin) + actionBarSize
        binding.collapsingToolbar.expandedTitleMarginTop = topMargin
        binding.appBarLayout.run {
            // Assigning layoutParams, rather than only changing them, makes the view request a new
            // layout; the cast requires the app bar to sit inside a CoordinatorLayout.
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams)
                .apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The height leaves room for the expanded title: topMargin plus the 28 text
                    // size plus a half margin, so if these resolve to 60, 28 and 8 px the bar is
                    // 96 px tall.
                    height = topMargin +
                        resources.getDimensionPixelSize(R.dimen.text_size_28) +
                        resources.getDimensionPixelSize(R.dimen.default_half_margin)
                }
        }
        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow_black, null)!!
        )
        // Each listener gets the fragment and an index: 0 for the navigation icon, 1 and 2 for the
        // second and third items, and 3 for the first item.
        binding.toolbar.setNavigationOnClickListener(AboutThisAppClickListener(this, 0))
        binding.thirdItemView.setOnClickListener(AboutThisAppClickListener(this, 2))
        binding.secondItemView.setOnClickListener(AboutThisAppClickListener(this, 1))
        binding.firstItemView.setOnClickListener(AboutThisAppClickListener(this, 3))
        binding.versionText.setOnClickListener(object : ContinuousClicksListener() {
            override fun onContinuousClicks() {
                // This goes through the presenter's view reference, so the safe call does nothing
                // while no view is attached.
                presenter.view?.showDeveloperPinDialog()
            }
        })
        // The long press consumes the touch, so no click is delivered after it and it does not
        // count toward the five taps.
        binding.versionText.setOnLongClickListener(AboutThisAppLongClickListener(this))
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    /**
     * A key missing from texts yields null, which leaves that description, title or item title
     * null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        binding.toolbar.navigationContentDescription = texts[BACK_BUTTON]
        (requireActivity() as? AppCompatActivity)?.title = texts[PROFILE_ABOUT_THIS_APP]
        binding.thirdItemView.setTitle(texts[TERMS_OF_SERVICE])
        binding.secondItemView.setTitle(texts[PRIVACY_POLICY])
        binding.firstItemView.setTitle(texts[OPEN_SOURCE_ATTRIBUTIONS])
    }

    /**
     * VERSION is requested here but read in showContent rather than in setLocalization.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            BACK_BUTTON,
            PROFILE_ABOUT_THIS_APP,
            TERMS_OF_SERVICE,
            PRIVACY_POLICY,
            OPEN_SOURCE_ATTRIBUTIONS,
            VERSION
        )

    /**
     * A refresh just rebuilds the version line.
     */
    override fun refreshContent() = showContent()

    override fun showContent() {
        val versionText = localization?.get(VERSION)
        // The localized label comes before fixed version and build text.
        binding.versionText.text =
            "$versionText 24.02.13 (1713363828)"
    }

    override fun applyColors() {
        // One color from the provider covers all three item titles and both the expanded and
        // collapsed toolbar title.
        val titleColor = colorsProvider.getColor()
        binding.thirdItemView.setTitleColor(titleColor)
        binding.secondItemView.setTitleColor(titleColor)
        binding.firstItemView.setTitleColor(titleColor)
        binding.collapsingToolbar.setExpandedTitleColor(titleColor)
        binding.collapsingToolbar.setCollapsedTitleTextColor(titleColor)
    }

    override fun applyFonts() {
        // Bold goes to the item titles and both toolbar title states, and regular goes to the
        // version line.
        fontsProvider.getBoldTypeface().let {
            binding.thirdItemView.setTitleFont(it)
            binding.secondItemView.setTitleFont(it)
            binding.firstItemView.setTitleFont(it)
            binding.collapsingToolbar.setCollapsedTitleTypeface(it)
        }
        fontsProvider.getBoldTypeface().let {
            binding.collapsingToolbar.setExpandedTitleTypeface(it)
        }
        fontsProvider.getRegularTypeface().let {
            applyFontToViews(it, binding.versionText)
        }
    }

    override fun showDeveloperPinDialog() {
        val dialogBinding = DialogDeveloperOptionPinInputBinding.inflate(layoutInflater)
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only Cancel or a matching PIN dismisses it. The positive listener is null here because
        // the button can only be fetched after show() returns.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.developer_mode_pin_popup_title))
            .setNegativeButton(getString(R.string.password_Cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(getString(R.string.password_Submit), null)
            .setCancelable(false)
            .setView(dialogBinding.root)
            .show()

        // The positive button gets its own listener so a wrong PIN keeps the dialog open
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // The input is compared as plain text with the build-time PIN constant.
            val enteredPin = dialogBinding.developerOptionPinInputEdittext.text.toString()
            if (enteredPin == BuildConfig.PIN) {
                // The developer PIN unlocks the local logger entry on the profile screen.
                sharedPreferences.edit().putBoolean(SHOW_LOCAL_LOGGER_IN_PROFILE, true).apply()
                // apply writes the flag asynchronously, so the dismiss does not wait on storage.
                dialog.dismiss()
            } else {
                // A mismatch shows an error on the input layout and leaves the typed text in place
                // for another try.
                dialogBinding.developerOptionPinInputLayout.error = getString(R.string.invalid_password)
            }
        }
    }

    companion object {
        private const val BACK_BUTTON = "Accessibility_back_button"
        private const val PROFILE_ABOUT_THIS_APP = "profile_about_this_app"
        private const val TERMS_OF_SERVICE = "settings_Terms_Of_Service"
        private const val PRIVACY_POLICY = "settings_Privacy_Policy"
        private const val OPEN_SOURCE_ATTRIBUTIONS = "settings_Open_Source_Attributions"
        private const val VERSION = "Version"
        /**
         * Key of the boolean flag that a correct PIN sets to true.
         */
        private const val SHOW_LOCAL_LOGGER_IN_PROFILE = "show-local-logger-in-profile"
    }
}
