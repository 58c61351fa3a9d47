/*
 * Shows the stored log entries for one logger entity and offers buttons to export its logs. The
 * entity name comes in through the arguments bundle set by newInstance, and loggerEntity reads it
 * back. That name drives the title, whether the SDK export button is shown, and the presenter's
 * search query. The list is built only once localization has loaded, and it is filled with the
 * presenter's filtered logs. Tapping a row passes the entity and the tapped entry to the
 * presenter.
 */
package com.brilatix.modules.locallogger.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentLocalLoggerDetailsBinding
import com.brilatix.modules.locallogger.details.adapter.LocalLoggerDetailsAdapter
import com.brilatix.modules.locallogger.details.contract.LocalLoggerDetailsContract
import com.brilatix.modules.locallogger.details.di.DaggerLocalLoggerDetailsComponent
import com.brilatix.modules.locallogger.details.presenter.LocalLoggerDetailsPresenter
import locallogger.LocalLoggerClickListener

class LocalLoggerDetailsFragment : BaseToolbarFragment<LocalLoggerDetailsPresenter, LocalLoggerDetailsContract.View, FragmentLocalLoggerDetailsBinding>(), LocalLoggerDetailsContract.View {

    /**
     * Assigned only in onLocalizationLoaded, so reading it before localization has loaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LocalLoggerDetailsAdapter
    private var localization: Map<String, String>? = null

    override fun getToolbarId(): Int = R.id.toolbar
    /**
     * The only key requested here; setLocalization reads the same key to label the toolbar's back
     * button.
     */
    override fun getLocalizationKeys(): List<String> = listOf("Accessibility_back_button")

    /**
     * Built on first use, which is the injectDependencies call. It takes the app component from
     * the activity's application, so the fragment must be attached by then.
     */
    private val component by lazy {
        DaggerLocalLoggerDetailsComponent
            .newFactory()
            .create(
                (activity?.application as HqoApplication).appComponent,
                this
            )
    }

    override fun injectDependencies() = component.inject(this)

    override val viewForBind: LocalLoggerDetailsContract.View
        get() = this

    override val bindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentLocalLoggerDetailsBinding
        get() = { inflater, parent, attach -> FragmentLocalLoggerDetailsBinding.inflate(inflater, parent, attach) }

    override fun applyFonts() = binding.run {
        val solidTypeface = fontsProvider.getSolidTypeface()
        applyFontToViews(solidTypeface, title, exportLogs)
    }

    override fun applyColors() = binding.run {
        val color = colorsProvider.getColor()
        setTextViewColors(color, title, exportLogs)
    }

    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        // A missing key yields null from the map, which leaves the navigation button without a
        // description.
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loggerEntity is null when the arguments lack the key, and the title then shows empty
        // text.
        binding.title.text = loggerEntity
        // The second argument tells the two export buttons apart: 0 here for the plain logs and 1
        // below for the SDK logs.
        binding.exportLogs.setOnClickListener(LocalLoggerClickListener(this, 0))
        // The match just below is exact and case-sensitive, and a null entity never matches, so in
        // that case the button is hidden.
        binding.exportSdkLogs.setOnClickListener(LocalLoggerClickListener(this, 1))
        // The SDK logs export is only offered for the Dallanex entity
        if (loggerEntity.equals("Dallanex", ignoreCase = false)) {
            binding.exportSdkLogs.visibility = View.VISIBLE
        } else {
            binding.exportSdkLogs.visibility = View.GONE
        }
    }

    override fun onLocalizationLoaded() {
        // The adapter gets onItemClick as its row callback, so taps reach the presenter through
        // this fragment.
        adapter = LocalLoggerDetailsAdapter(colorsProvider, fontsProvider, ::onItemClick)
        val layoutManager = LinearLayoutManager(requireContext())
        with(binding.localLoggerDetails) {
            this.layoutManager = layoutManager
            this.adapter = this@LocalLoggerDetailsFragment.adapter
        }
        // The query is set before getFilteredLogs is called, so the presenter already holds this
        // entity name when the list is requested.
        presenter.searchQuery = loggerEntity
        adapter.submitList(presenter.getFilteredLogs())
    }

    private fun onItemClick(loggerDataEntity: LocalLoggerDataEntity) {
        presenter.infoButtonClicked(
            loggerEntity = loggerEntity,
            loggerData = loggerDataEntity,
        )
    }

    /**
     * Read again from the arguments on each access, not cached. It is null when the fragment was
     * created without newInstance.
     */
    val loggerEntity: String?
        get() = arguments?.getString(ARG_LOCAL_LOGGER_ENTITY)

    /**
     * Companion object to create an instance of the details fragment with the SDK log tag
     */
    companion object {
        private const val ARG_LOCAL_LOGGER_ENTITY = "local_logger_entity"

        // The name is kept in the arguments bundle, which the framework restores when the fragment
        // is recreated, so loggerEntity still finds it afterwards.
        fun newInstance(sdkName: String): LocalLoggerDetailsFragment {
            return LocalLoggerDetailsFragment().apply {
                arguments = bundleOf(ARG_LOCAL_LOGGER_ENTITY to sdkName)
            }
        }
    }
}
