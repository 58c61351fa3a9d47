/*
 * Base fragment for view-all screens built on FragmentViewAllBinding. It styles the title with the
 * provided color and regular font, maps loading state onto the activity progress indicator, and
 * shows items through an adapter that each subclass creates.
 */
package com.brilatix.modules.viewall.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.R
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentViewAllBinding
import com.brilatix.modules.viewall.adapter.ViewAllModuleV1Adapter
import com.brilatix.modules.viewall.contract.BaseViewAllContract

abstract class BaseViewAllFragment<PresenterType : BasePresenter, ViewType : BaseView, ItemType : Any>
    : BaseToolbarFragment<PresenterType, ViewType, FragmentViewAllBinding>(), BaseViewAllContract.View<ItemType> {

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Called on every showItems; returning null leaves the list without an adapter.
     */
    abstract fun createAdapter(animate: Boolean): ViewAllModuleV1Adapter?

    override fun applyColors() {
        setTextViewColors(
            colorsProvider.getColor(),
            binding.title
        )
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.title
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewAllBinding
        get() = FragmentViewAllBinding::inflate

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    /**
     * Each call builds a new adapter, fills it and replaces the previous one, so the animate flag
     * applies per call.
     */
    override fun showItems(items: List<ItemType>, animate: Boolean) = with(binding.recyclerView) {
        val adapter = createAdapter(animate)
        // The cast is unchecked, so the adapter receives the items as TraitEntity whatever
        // ItemType is.
        @Suppress("UNCHECKED_CAST")
        adapter?.submitList(items as List<com.brilatix.entities.trait.TraitEntity>)
        this.adapter = adapter
        setHasFixedSize(false)
    }
}
