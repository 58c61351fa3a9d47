/*
 * Fragment that shows a toolbar screen whose tabs come from a ViewPager adapter, and forwards user
 * actions to its presenter. The presenter hands back localized texts through setLocalization,
 * which stores them, builds the adapter and attaches the tab titles. launchForResult starts the
 * SDK session through the presenter using the launcher registered in onCreate, and that launcher's
 * result calls back into the presenter. The sessionStarted flag guards both dependency injection
 * and the SDK start, so each runs at most once for this fragment instance.
 */
package com.brilatix.zensarix.modules.parent.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.zensarix.parent2.ZensarixParentProgressRunnable
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.zensarix.R
import com.brilatix.zensarix.databinding.FragmentZensarixParentBinding
import com.brilatix.zensarix.modules.parent.ZensarixParentCallback
import com.brilatix.zensarix.modules.parent.adapter.ViewPagerAdapter
import com.brilatix.zensarix.modules.parent.contract.ZensarixParentContract
import com.brilatix.zensarix.modules.parent.di.ZensarixParentComponentProvider
import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter

class ZensarixParentFragment : BaseToolbarFragment<ZensarixParentPresenter, ZensarixParentContract.View, FragmentZensarixParentBinding>(),
                                ZensarixParentContract.View, ZensarixParentCallback {

    /**
     * The cast throws ClassCastException unless the application object implements
     * ZensarixParentComponentProvider; lazy means the component is built on first use, not when
     * the fragment is constructed.
     */
    private val component by lazy {
        (requireActivity().applicationContext as ZensarixParentComponentProvider).provideZensarixParentComponent(this)
    }

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null until setLocalization runs, so the adapter and the dialog may see null texts
     * before then.
     */
    private var localizations: Map<String, String>? = null
    internal lateinit var viewPagerAdapter: ViewPagerAdapter
    /** Set once the SDK's session is asked for: the view that Back re-creates keeps the presenter and its session. */
    private var sessionStarted = false

    override fun injectDependencies() {
        if (!sessionStarted) component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZensarixParentBinding get() = FragmentZensarixParentBinding::inflate

    override fun getToolbarId(): Int = R.id.toolbar

    override fun getBackIconRes(): Int = com.brilatix.core.R.drawable.ic_toolbar_back

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
    }

    override fun applyColors() = Unit

    override val viewForBind: ZensarixParentContract.View get() = this

    override fun getLocalizationKeys() =
        listOf("safety_screen_safety", "notifications_page_pop_up_header_warning", "OK", "safety_screen_take_action", "safety_screen_my_reports", "Dont_support_feature")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started; the callback ignores the result code and data and always
        // calls back into the presenter.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            presenter.launchForResult()
        }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title from the arguments is shown first; a later setLocalization call replaces it with
        // the localized text.
        arguments?.getString("trait_name")?.let {
            binding.title.text = it
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Stored before addTabs because the new adapter is built from this map; each call creates
        // a new adapter and attaches a new mediator.
        localizations = texts
        addTabs()

        // A missing key gives null, which leaves the title empty.
        binding.title.text = texts["safety_screen_safety"]

    }

    override fun showUnsupportedDialog() {
        // If called before localization arrives, the title, message and button text are all null.
        AlertDialog.Builder(requireContext())
            .setTitle(localizations?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localizations?.get("Dont_support_feature"))
            .setNeutralButton(
                localizations?.get("OK")
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun showLoading() {
        // Posted to the UI thread so it may be called from any thread; when the fragment is
        // detached, activity is null and nothing runs.
        activity?.runOnUiThread(ZensarixParentProgressRunnable(this, 0))
    }

    override fun hideLoading() {
        activity?.runOnUiThread(ZensarixParentProgressRunnable(this, 1))
    }

    override fun launchForResult() {
        // a second session would be a new SDK user, sent to the registration again
        if (!sessionStarted) presenter.initSdk(activityResultLauncher)
        // Set even on the first call, so every later call does nothing; if initSdk throws, the
        // flag stays false and a retry can start again.
        sessionStarted = true
    }

    /**
     * Add two tabs: Take Action and My Reports
     */
    private fun addTabs() {
        viewPagerAdapter = ViewPagerAdapter(this, localizations)
        binding.viewPager.adapter = viewPagerAdapter

        // For each page position, the mediator asks the adapter for the tab text.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = viewPagerAdapter.getTabTitle(position)
        }.attach()
    }

    companion object {}

    /**
     * Entry point from ZensarixParentCallback; it only delegates to the presenter.
     */
    override fun openReportIncident() {
        presenter.openIncidentReport()
    }

}
