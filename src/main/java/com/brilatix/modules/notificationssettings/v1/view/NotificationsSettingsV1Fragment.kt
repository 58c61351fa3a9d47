/*
 * Fragment that shows the notification settings screen: a toolbar, a title and a button that opens
 * the system notification settings. The base fragment calls injectDependencies, which builds a
 * Dagger component from the application's app component. That component supplies the presenter.
 * The presenter then fetches the strings for the keys from getLocalizationKeys and returns them
 * through setLocalization. The button reaches the router through the presenter. Colors and fonts
 * come from the base class's providers.
 */
package com.brilatix.modules.notificationssettings.v1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentNotificationSettingsV1Binding
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import com.brilatix.modules.notificationssettings.v1.di.DaggerNotificationsSettingsV1Component
import com.brilatix.modules.notificationssettings.v1.di.NotificationsSettingsV1Component
import com.brilatix.modules.notificationssettings.v1.presenter.NotificationsSettingsV1Presenter

class NotificationsSettingsV1Fragment : BaseToolbarFragment<NotificationsSettingsV1Presenter, NotificationsSettingsV1Contract.View, FragmentNotificationSettingsV1Binding>(), NotificationsSettingsV1Contract.View {

    override fun getToolbarId(): Int = R.id.toolbar
    override val subscribeToConnectivityChanges: Boolean
        get() = false
    override val viewForBind
        get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }
    /**
     * Built once, on first access. The activity must be non-null and its application an
     * HqoApplication, otherwise the cast throws.
     */
    private val component: NotificationsSettingsV1Component by lazy {
        DaggerNotificationsSettingsV1Component.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning from system settings restores the dark system
        // bar.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.let {
            it.setupToolbar(binding.toolbar)
        }
        // Goes through the presenter's public router. If the presenter is not this concrete class,
        // the click does nothing.
        binding.notificationsSettingsButton.setOnClickListener {
            (presenter as? NotificationsSettingsV1Presenter)?.router?.openNotificationSettings()
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.previousScreenName.text = texts["notifications_page_page_header"]
        // A missing key leaves the text null. Each {appName} occurrence is replaced with the
        // app_name string, so "Allow {appName}" with app name X becomes "Allow X".
        binding.notificationsSettingsTitle.text = texts["notifications_page_notifications_android"]?.replace("{appName}", `$InternalALPlugin`.getFormattedString(R.string.app_name, requireContext()))
        binding.notificationsSettingsButton.text = texts["notifications_page_app_settings"]?.replace("{appName}", `$InternalALPlugin`.getFormattedString(R.string.app_name, requireContext()))
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    /**
     * The title, header, button text and toolbar icon tint all use the same provider color.
     */
    override fun applyColors() {
        val primaryColor = colorsProvider.getColor()
        setTextViewColors(
            primaryColor,
            binding.notificationsSettingsTitle,
            binding.previousScreenName,
        )
        binding.notificationsSettingsButton.setTextColor(primaryColor)
        iconTint = colorsProvider.getColor()
    }

    /**
     * The header uses the regular typeface; the title and button use the bold one.
     */
    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.previousScreenName
        )
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.notificationsSettingsTitle,
            binding.notificationsSettingsButton
        )
    }

    /**
     * Must list every key that setLocalization reads, because only these are requested from the
     * provider.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "notifications_page_page_header",
            "notifications_page_notifications_android",
            "notifications_page_app_settings",
            "Accessibility_back_button",
        )
    /**
     * The base class uses this to inflate the layout and create the binding that the other methods
     * read.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsV1Binding
        get() = FragmentNotificationSettingsV1Binding::inflate

    companion object
}
