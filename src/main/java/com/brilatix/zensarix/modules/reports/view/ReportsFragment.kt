/*
 * Shows the reports screen. It injects itself through a subcomponent obtained from the
 * application, and gives BaseFragment the binding inflater and itself as the view through
 * bindingInflater and viewForBind. Once tips arrive, the presenter calls showTips or
 * showEmptyState, then hideLoading. Row taps go from the adapter to the presenter and on to the
 * router. The texts for the three empty-state lines are requested by key and written in
 * setLocalization.
 */
package com.brilatix.zensarix.modules.reports.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.zensarix.R
import com.brilatix.zensarix.databinding.FragmentReportsBinding
import com.brilatix.zensarix.modules.reports.adapter.TipsAdapter
import com.brilatix.zensarix.modules.reports.contract.ReportsContract
import com.brilatix.zensarix.modules.reports.di.ReportsComponentProvider
import com.brilatix.zensarix.modules.reports.presenter.ReportsPresenter
import com.dorralio.livesafesdk.tip.Tip

class ReportsFragment: BaseFragment<ReportsPresenter, ReportsContract.View, FragmentReportsBinding>(),
    ReportsContract.View {

    override fun getLocalizationKeys() = listOf(
        LOC_SAFETY_SCREEN_NO_ACTIVITY,
        LOC_SAFETY_SCREEN_AFTER_YOU_SUBMIT,
        LOC_SAFETY_SCREEN_IT_WILL_BE,
    )

    /**
     * Built on first use. The application object must implement ReportsComponentProvider, or the
     * cast throws ClassCastException; requireActivity throws if the fragment is not attached.
     */
    private val component by lazy {
        (requireActivity().applicationContext as ReportsComponentProvider).provideReportsComponent(this)
    }

    /**
     * Created on first access, which happens in showTips. The click lambda reads presenter at tap
     * time, not at creation.
     */
    private val tipsAdapter by lazy {
        TipsAdapter(colorsProvider, fontsProvider) {
            presenter.onTipClick(it)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportsBinding
        get() = FragmentReportsBinding::inflate

    override val viewForBind: ReportsContract.View get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.noActivityFoundTitle,
            binding.noActivityFoundDescriptionLine1,
            binding.noActivityFoundDescriptionLine2,
        )
    }

    override fun applyColors() {
        setTextViewColors(
            colorsProvider.getColor(),
            binding.noActivityFoundDescriptionLine1,
            binding.noActivityFoundDescriptionLine2,
        )
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Makes the empty-state group visible and sets its icon, tinted with the no_activity_found
     * colour. The tip list is not hidden here.
     */
    override fun showEmptyState() {
        with(binding.noActivityFoundGroup) {
            setVisible(true)
        }
        val drawable =
            createFontAwesomeDrawable(
                requireContext(),
                ContextCompat.getColor(requireContext(), R.color.no_activity_found),
                "fas_handshake"
            )
        binding.noActivityFoundIcon.setImageDrawable(drawable)
    }

    /**
     * A key missing from texts yields null, which leaves that TextView empty.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.noActivityFoundTitle.text = texts[LOC_SAFETY_SCREEN_NO_ACTIVITY]
        binding.noActivityFoundDescriptionLine1.text = texts[LOC_SAFETY_SCREEN_AFTER_YOU_SUBMIT]
        binding.noActivityFoundDescriptionLine2.text = texts[LOC_SAFETY_SCREEN_IT_WILL_BE]
    }

    override fun showTips(tips: List<Tip>) {
        // The list is handed to the adapter before the adapter is attached, and the same adapter
        // instance is reassigned on each call.
        with(binding.recyclerView) {
            setVisible(true)
            tipsAdapter.submitList(tips)
            adapter = tipsAdapter
            // Stops a second divider from stacking up when showTips runs again. If the separator
            // drawable resolves to null, no divider is added.
            if (itemDecorationCount == 0) {
                val separator: Drawable? =
                    ResourcesCompat.getDrawable(resources, R.drawable.list_separator, null)
                separator?.let {
                    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    dividerItemDecoration.setDrawable(it)
                    addItemDecoration(dividerItemDecoration)
                }
            }
        }
    }

    companion object {
        private const val LOC_SAFETY_SCREEN_NO_ACTIVITY = "safety_screen_no_activity"
        private const val LOC_SAFETY_SCREEN_AFTER_YOU_SUBMIT = "safety_screen_after_you_submit"
        private const val LOC_SAFETY_SCREEN_IT_WILL_BE = "safety_screen_it_will_be"
    }
}
