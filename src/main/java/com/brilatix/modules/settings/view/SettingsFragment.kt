/*
 * Runs the settings screen: it builds its Dagger component from the application's app component,
 * inflates a view binding and attaches a click listener and button accessibility info to each
 * option row. The contract methods update the screen: setLocalization stores the text map and
 * fills the labels, and setLanguage and showAccountDeleted later look up strings in that stored
 * map. showLoading and hideLoading toggle the activity progress indicator. applyColors and
 * applyFonts style the views with colorsProvider and fontsProvider. One account-deleted dialog is
 * tracked at a time, replaced on each call and dismissed when the view is destroyed.
 */
package com.brilatix.modules.settings.view

import com.brilatix.modules.settings.presenter.SettingsPresenter
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSettingsBinding
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.modules.settings.di.DaggerSettingsComponent
import com.brilatix.modules.settings.di.SettingsComponent
import app.settings.SettingsClickListener

class SettingsFragment : BaseToolbarFragment<SettingsPresenter, SettingsContract.View, FragmentSettingsBinding>(), SettingsContract.View {
    /**
     * Built on first access, which is the inject call. The fragment must be attached by then: if
     * activity is null, the cast of null to the non-null HqoApplication type throws.
     */
    private val component: SettingsComponent by lazy {
        DaggerSettingsComponent.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }
    private val toolbarId: Int = R.id.toolbar
    /**
     * Stays null until setLocalization runs, so any lookup before that gives null or the ""
     * fallback.
     */
    var texts: Map<String, String>? = null
    /**
     * Holds the dialog shown by showAccountDeleted so a later call or onDestroyView can dismiss
     * it.
     */
    private var dialog: AlertDialog? = null
    override fun getToolbarId(): Int {
        return toolbarId
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * The getter returns a new lambda on each access, and each call of that lambda inflates a new
     * FragmentSettingsBinding.
     */
    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSettingsBinding get() =
        { inflater, parent, attachToParent ->
            FragmentSettingsBinding.inflate(inflater, parent, attachToParent)
        }

    /**
     * Every fixed key read in this file appears in this list. The label for setLanguage comes from
     * language.localizedStringKey instead.
     */
    override fun getLocalizationKeys() = listOf(
        "Settings",
        "settings_Terms_Of_Service",
        "settings_Privacy_Policy",
        "settings_Open_Source_Attributions",
        "settings_Update_Password",
        "settings_Logout",
        "Settings",
        "Farm_Selected",
        "settings_Clear_cache",
        "Version",
        "None",
        "settings_Request_Data",
        "settings_Delete_Your_Account",
        "settings_English",
        "settings_English_United_Kingdom",
        "settings_German",
        "settings_French",
        "settings_French_Canadian",
        "settings_Dutch",
        "settings_Spanish",
        "settings_Italy",
        "settings_Polish",
        "settings_Norwegian",
        "settings_Portuguese",
        "Account_deleted",
        "OK",
        "sure_clear_cache",
        "Cancel",
        "Clear_cache",
        "Settings_delete_account_confirm",
        "Sure",
        "Accessibility_back_button",
        "profile_environment_selected"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners differ only in the index, so that number is what tells
        // SettingsClickListener which row it belongs to.
        binding.settingsSelectLanguage?.setOnClickListener(SettingsClickListener(this, 0))
        binding.settingsTermsOfService?.setOnClickListener(SettingsClickListener(this, 1))
        binding.settingsPrivacyPolicy?.setOnClickListener(SettingsClickListener(this, 2))
        binding.settingsOpenSource?.setOnClickListener(SettingsClickListener(this, 3))
        binding.settingsUpdatePassword?.setOnClickListener(SettingsClickListener(this, 4))
        binding.settingsClearCache.setOnClickListener(SettingsClickListener(this, 5))
        binding.settingsLogout?.setOnClickListener(SettingsClickListener(this, 6))
        binding.settingsRequestYourDara.setOnClickListener(SettingsClickListener(this, 7))
        binding.settingsDeleteAccount.setOnClickListener(SettingsClickListener(this, 8))
        // Gives each row Button class accessibility info, so accessibility services announce these
        // views as buttons whatever their widget type.
        binding.settingsSelectLanguage?.applyAccessibilityInfo(Button::class)
        binding.settingsTermsOfService?.applyAccessibilityInfo(Button::class)
        binding.settingsPrivacyPolicy?.applyAccessibilityInfo(Button::class)
        binding.settingsRequestYourDara.applyAccessibilityInfo(Button::class)
        binding.settingsDeleteAccount.applyAccessibilityInfo(Button::class)
        binding.settingsOpenSource?.applyAccessibilityInfo(Button::class)
        binding.settingsUpdatePassword?.applyAccessibilityInfo(Button::class)
        binding.settingsClearCache.applyAccessibilityInfo(Button::class)
        binding.settingsLogout?.applyAccessibilityInfo(Button::class)
    }

    override fun showVersion(version: String) {
        binding.settingsVersion?.text = version
    }

    override fun showFarm(farmText: String) {
        binding.settingsFarm?.text = farmText
    }

    override fun setLanguage(language: Language) {
        // If texts is still null or has no entry for the language's key, the label text is set to
        // null. For example, a language key missing from the map leaves the row without text.
        binding.settingsSelectLanguage.text = texts?.get(language.localizedStringKey)
    }

    override fun hideFarm() {
        binding.settingsFarm?.setVisible(false)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showAccountDeleted() {
        // The elvis fallback also covers a null map, so title and accept are never null. A missing
        // key gives an empty string as well.
        val title = texts?.getOrDefault("Account_deleted", "") ?: ""
        val accept = texts?.getOrDefault("OK", "")
            ?: ""

        val onClickAcceptListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        // An open dialog is dismissed before the field is overwritten, so an older dialog is not
        // left on screen with no reference to it.
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        dialog = AlertDialog.Builder(requireContext())
            .setMessage(title)
            .setPositiveButton(accept, onClickAcceptListener)
            .create()
            .also {
                // The bold font is applied before show(), so the dialog first appears with that
                // typeface.
                it.applyDialogFont(fontsProvider.getBoldTypeface())
                it.show()
            }
    }

    override fun applyColors() {
        val textColors = colorsProvider.getColor()
        binding.collapsing?.setExpandedTitleColor(textColors)
        binding.collapsing?.setCollapsedTitleTextColor(textColors)
        // The array is spread and then filtered with filterNotNull, so setTextViewColors never
        // receives a null view. The clear cache and logout rows are not in this list, so this
        // method leaves their text color as it is.
        setTextViewColors(
            textColors, *arrayOf(
                binding.settingsVersion,
                binding.settingsFarm,
                binding.settingsSelectLanguage,
                binding.settingsTermsOfService,
                binding.settingsPrivacyPolicy,
                binding.settingsOpenSource,
                binding.settingsUpdatePassword,
                binding.settingsDeleteAccount,
                binding.settingsRequestYourDara
            ).filterNotNull().toTypedArray()
        )
        // colorsProvider.getColor() is called a second time here instead of reusing textColors.
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        val collapsing: CollapsingToolbarLayout? = binding.collapsing
        val textViews = arrayOf(
            binding.settingsVersion,
            binding.settingsFarm
        )
        val buttons = arrayOf(
            binding.settingsSelectLanguage,
            binding.settingsTermsOfService,
            binding.settingsPrivacyPolicy,
            binding.settingsOpenSource,
            binding.settingsUpdatePassword,
            binding.settingsClearCache,
            binding.settingsLogout,
            binding.settingsDeleteAccount,
            binding.settingsRequestYourDara
        )

        // All nine option rows get the bold typeface, while version and farm get the regular one.
        // Either typeface may be null, and that null is passed on to applyFontToViews.
        val primary: Typeface? = fontsProvider.getBoldTypeface()
        applyFontToViews(primary, *buttons)

        val secondary: Typeface? = fontsProvider.getRegularTypeface()
        applyFontToViews(secondary, *textViews)

        val collapsedTitleTypeface = fontsProvider.getBoldTypeface()
        // The title typeface is set only when both the font and the layout are non-null. If either
        // is null, the layout keeps its current collapsed and expanded title fonts.
        if (collapsedTitleTypeface != null && collapsing != null)
            collapsing.setCollapsedTitleTypeface(collapsedTitleTypeface)

        val expandedTitleTypeface = fontsProvider.getBoldTypeface()
        if (expandedTitleTypeface != null && collapsing != null)
            collapsing.setExpandedTitleTypeface(expandedTitleTypeface)
    }

    /**
     * Provides this fragment itself as the SettingsContract.View instance.
     */
    override val viewForBind = this


    /**
     * Kept because setLanguage and showAccountDeleted read from the map after this call. Any key
     * missing from the map leaves that view's text null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        // The map is stored first, so setLanguage and showAccountDeleted can read it after this
        // method returns.
        this.texts = texts
        binding.collapsing?.title = texts["Settings"]
        binding.settingsTermsOfService.text = texts["settings_Terms_Of_Service"]
        binding.settingsPrivacyPolicy.text = texts["settings_Privacy_Policy"]
        binding.settingsOpenSource.text = texts["settings_Open_Source_Attributions"]
        binding.settingsUpdatePassword.text = texts["settings_Update_Password"]
        binding.settingsLogout.text = texts["settings_Logout"]
        binding.collapsing?.title = texts["Settings"]
        binding.settingsClearCache?.text =
            texts["settings_Clear_cache"]
        binding.settingsRequestYourDara.text =
            texts["settings_Request_Data"]
        binding.settingsDeleteAccount.text =
            texts["settings_Delete_Your_Account"]
        // The back button's content description uses the same map, so a missing key leaves it
        // null.
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun onDestroyView() {
        // The dialog is dismissed and its reference cleared before super.onDestroyView(), so the
        // field no longer holds the dialog once the fragment's view is gone.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * An empty companion object with no members.
     */
    companion object
}
