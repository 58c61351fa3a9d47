/*
 * Shows whether the app may post notifications and offers a button that opens the system
 * notification settings through NotificationsSettingsV2Router. A Dagger component, built lazily
 * from the application component, injects the presenter and other dependencies. Localized texts
 * arrive through setLocalization and are stored, so that onResume and setLocalization can both
 * pick the title. Each picks the enabled or disabled text from
 * NotificationManagerCompat.areNotificationsEnabled and replaces {appName} with the app_name
 * string. initIxroTor sizes the collapsing app bar before the toolbar is set up.
 */
package com.brilatix.modules.notificationssettings.v2.view

import com.brilatix.modules.notificationssettings.v2.presenter.NotificationsSettingsV2Presenter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentNotificationSettingsV2Binding
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import com.brilatix.modules.notificationssettings.v2.di.DaggerNotificationsSettingsV2Component
import com.brilatix.modules.notificationssettings.v2.di.NotificationsSettingsV2Component
import com.brilatix.modules.notificationssettings.v2.router.NotificationsSettingsV2Router
import com.brilatix.utils.extensions.getActionBarSize

class NotificationsSettingsV2Fragment : BaseFragment<NotificationsSettingsV2Presenter, NotificationsSettingsV2Contract.View, FragmentNotificationSettingsV2Binding>(), NotificationsSettingsV2Contract.View {

    companion object {
        fun newInstance() = NotificationsSettingsV2Fragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsV2Binding
        get() = FragmentNotificationSettingsV2Binding::inflate

    override val viewForBind get() = this

    /**
     * Covers every key that setLocalization and onResume read, plus the page header key, which
     * this class never reads itself.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "notifications_page_page_header", "notifications_page_notifications_android",
        "notifications_page_app_settings", "Accessibility_back_button",
        "notifications_page_notifications_enabled", "notifications_page_notifications_disabled")

    /**
     * Because this is lazy, the component is built once, on the first injectDependencies call.
     * That call needs the fragment attached to an activity whose application is an HqoApplication.
     */
    private val componentLazy = lazy {
        DaggerNotificationsSettingsV2Component.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    /**
     * Stays null until setLocalization runs. Until then onResume sets the title text to null, so
     * the title shows nothing.
     */
    private var localizations: Map<String, String>? = null

    override fun applyColors() {
        val titleColor = colorsProvider.getColor()
        setTextViewColors(titleColor, binding.notificationsSettingsTitle)
        binding.notificationsSettingsButton.setTextColor(titleColor)
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(), binding.notificationsSettingsTitle, binding.notificationsSettingsButton)

        // If the provider has no bold typeface, the default family at weight 500 is used for both
        // title states.
        val appBarTypeface = fontsProvider.getBoldTypeface()
            ?: Typeface.create(Typeface.DEFAULT, 500, false)
        binding.collapsing?.apply {
            setCollapsedTitleTypeface(appBarTypeface)
            setExpandedTitleTypeface(appBarTypeface)
        }
    }

    /**
     * Reading value forces the lazy component to be built here, so injection cannot run before the
     * fragment has an activity.
     */
    override fun injectDependencies() = componentLazy.value.inject(this)

    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initIxroTor()
        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        (requireActivity()!! as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow_black, null)!!)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.notificationsSettingsButton?.apply {
            setOnClickListener {
                NotificationsSettingsV2Router(this@NotificationsSettingsV2Fragment).openAppNotificationSettings()
            }
            applyAccessibilityInfo(Button::class)
        }
    }

    /**
     * The state is read again on every resume because the user can change it in system settings,
     * which the button opens, and then return here.
     */
    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
        context?.let {
            if (NotificationManagerCompat.from(it).areNotificationsEnabled()) {
                binding.notificationsSettingsTitle.text =
                    localizations?.get("notifications_page_notifications_enabled")?.replace(
                        "{appName}", requireContext().getString(R.string.app_name)
                    )
            } else {
                binding.notificationsSettingsTitle.text =
                    localizations?.get("notifications_page_notifications_disabled")?.replace(
                        "{appName}", requireContext().getString(R.string.app_name)
                    )
            }
        }
    }

    /**
     * Kept so onResume can pick the enabled or disabled text. The title is also set here, since
     * texts may arrive after the first resume.
     */
    override fun setLocalization(texts: Map<String, String>) {
        // The map is stored before the context check, so onResume can still use it even when no
        // context is available now.
        localizations = texts
        context?.let {
            // For example, with notifications off, the disabled text is chosen and its {appName}
            // placeholder becomes the app_name string.
            val titleKey = if (NotificationManagerCompat.from(it).areNotificationsEnabled())
                "notifications_page_notifications_enabled" else "notifications_page_notifications_disabled"
            binding.notificationsSettingsTitle.text =
                texts[titleKey]?.replace("{appName}", it.getString(R.string.app_name))
        }
        // The button label gets the same {appName} substitution. If the key is missing, the label
        // is set to null.
        binding.notificationsSettingsButton?.text =
            texts["notifications_page_app_settings"]?.replace(
                "{appName}", requireContext().getString(R.string.app_name))
        binding.toolbar.navigationContentDescription =
            texts["Accessibility_back_button"]
    }

    private fun initIxroTor() {
        // The expanded title sits below the toolbar plus a quarter margin. For example, a 168 px
        // action bar and a 12 px quarter margin give 180 px.
        val topMargin = requireContext().getActionBarSize() +
                resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        binding.collapsing.expandedTitleMarginTop = topMargin

        binding.appbar.apply {
            (layoutParams as CoordinatorLayout.LayoutParams).apply {
                width = CoordinatorLayout.LayoutParams.MATCH_PARENT
                // The app bar height is that top offset plus room for one 28-size title line and a
                // half margin. The expanded title then fits without extra space.
                height = topMargin + this@NotificationsSettingsV2Fragment.resources.getDimensionPixelSize(R.dimen.text_size_28) +
                        this@NotificationsSettingsV2Fragment.resources.getDimensionPixelSize(R.dimen.default_half_margin)
                // Assigning the mutated params back to the view makes it lay out again with the
                // new size.
                layoutParams = this
            }
        }
    }
}
