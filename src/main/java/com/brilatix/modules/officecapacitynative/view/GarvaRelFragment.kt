/*
 * Displays office attendance requests for one chosen date. A horizontal calendar of dates asks the
 * presenter to load data for the tapped or initial date, and the presenter replies through
 * showGarvaRel with metadata, requests, priorities, approval statuses and an optional agreement
 * policy. showLoading hides every content section, and showGarvaRel then reveals only the sections
 * the new data supports: either the new-request prompt or the request list. Localized texts arrive
 * through setLocalization, which also attaches the lazily built calendar adapter. The adapter
 * captures whatever localization map is set when it is first read.
 */
package com.brilatix.modules.officecapacitynative.view

import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garvarel.GarvaRelClickListener
import com.brilatix.R
import com.brilatix.core.R as CoreR
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.ui.fontsawesome.FontsAwesomeDrawable
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentGarvaRelBinding
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.modules.officecapacitynative.adapter.GarvaRelCalendarAdapter
import com.brilatix.modules.officecapacitynative.adapter.OfficeRequestAdapter
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.di.DaggerGarvaRelComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class GarvaRelFragment : BaseToolbarFragment<GarvaRelPresenter, GarvaRelContract.View, FragmentGarvaRelBinding>(),
    GarvaRelContract.View {

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Null until setLocalization runs, so every lookup uses ?. and returns null before then.
     */
    internal var localization: Map<String, String>? = null

    /**
     * Built on first access from the application component and this fragment, and the cast throws
     * unless the hosting activity's application is an HqoApplication.
     */
    private val componentLazy = lazy {
        DaggerGarvaRelComponent
            .factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }

    /**
     * Created on first read of calendarAdapter with the primary color, fonts provider and the
     * localization map as they are at that moment. Reassigning localization later does not change
     * the map this adapter holds. Tapping a date reloads data for that date.
     */
    private val calendarAdapterLazy = lazy {
        GarvaRelCalendarAdapter(
            getPrimaryColor(),
            fontsProvider,
            localization,
            onDateClick = { date -> presenter.loadData(date) }
        )
    }

    override val viewForBind
        get() = this

    /**
     * Names of the localized texts this screen requests, and the lookups below read the map with
     * these same strings.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Today",
            "Office_Requests_New_Request",
            "Office_Requests_Working_from",
            "Office_Requests_coming_into_office",
            "Office_Requests_approved_requests",
            "Office_Requests_maximum_capacity",
            "Office_Requests_Request_denied",
            "Office_Requests_Request_pending",
            "Office_Requests_Request_approved",
            "Office_Requests_Low",
            "Office_Requests_Medium",
            "Office_Requests_High",
            "Office_Requests_Priority",
            "Office_Requests_will_notify",
            "Office_Requests_looking_forward",
            "Office_Requests_request_cannot_be",
            "Office_Requests_here_link",
            "Office_Requests_Attendance_Request",
            "Office_Requests_Terms",
            "OK",
            "constants_Uh_Oh",
            "Office_Requests_company_not_associated",
            "Accessibility_back_button"
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelBinding
        get() = FragmentGarvaRelBinding::inflate

    /**
     * Fills the screen for one date, and each call rebuilds the request list from scratch.
     */
    @SuppressLint("SetTextI18n")
    override fun showGarvaRel(
        metadata: OfficeMetadataEntity?,
        requests: List<OfficeRequestEntity>?,
        priorities: List<OfficePriorityEntity>?,
        approvalStatuses: List<OfficeApprovalStatusEntity>?,
        date: Date,
        agreementPolicy: OfficeAgreementPolicyEntity?
    ) {

        metadata?.let {
            binding.bottomMetadata.setVisible(true)
            // Each missing count shows as 0, so a label of "Approved:" with 12 approved requests
            // reads "Approved: 12".
            val approvedRequestsCountText = "${localization?.get("Office_Requests_approved_requests")} ${metadata.approvedRequestsCount ?: 0}"
            binding.currentlyRequests?.text = approvedRequestsCountText
            val maxCapacityText = "${localization?.get("Office_Requests_maximum_capacity")} ${metadata.buildingCapacity ?: 0}"
            binding.maxCapacity?.text = maxCapacityText
        }

        if (requests.isNullOrEmpty()) {
            binding.newRequest?.setVisible(true)
            // Enabled when capacity is unknown, including when metadata is null. Otherwise it is
            // enabled only while approved requests are below capacity, with a missing approved
            // count taken as 0. For example, 40 approved of 40 gives 40 < 40, which is false and
            // disables the button, while 39 of 40 enables it.
            binding.newRequestButton?.isEnabled = metadata?.buildingCapacity == null || (metadata.approvedRequestsCount ?: 0) < (metadata.buildingCapacity ?: 0)
            binding.newRequestButton?.setVisible(true)
        } else {
            binding.requestsList.setVisible(true)
            // A new adapter is made per call, bound to this date, and null priorities or statuses
            // become empty lists.
            val requestsAdapter = OfficeRequestAdapter(
                labels = localization,
                date = date,
                fontsProvider = fontsProvider,
                colorsProvider = colorsProvider,
                priorities = priorities.orEmpty(),
                approvalStatuses = approvalStatuses.orEmpty(),
                onClick = {},
                onAction = {
                    agreementPolicy?.let {
                        // An agreement policy delivered with the data takes precedence over the
                        // legacy policy.
                        presenter.openPoliciesAgreement(it)
                    }
                        ?: run {
                            // Reached only when agreementPolicy is null, because
                            // openPoliciesAgreement returns Unit and so the let result is never
                            // null. It uses the localized Terms text as the title.
                            presenter.openLegacyPolicy(
                                localization?.get("Office_Requests_Terms"),
                                "https://docs.google.com/gview?embedded=true&amp;url=https://docs.example/Return%2bTo%2bWork%2bPolicy.pdf"
                            )
                        }
                }
            )
            requestsAdapter.submitList(requests)
            binding.requestsList.adapter = requestsAdapter
        }
    }

    override fun injectDependencies() {
        // Creates the component on the first call, then injects into this fragment.
        componentLazy.value.inject(this)
    }

    override fun showLoading() {
        // Hides every content section; showGarvaRel makes visible only the ones that apply
        // to the new data.
        showActivityProgress(true, null)
        binding.newRequest?.setVisible(false)
        binding.bottomMetadata.setVisible(false)
        binding.requestsList.setVisible(false)
    }

    override fun hideLoading() {
        // Only the progress indicator goes away, and the content sections stay hidden until
        // showGarvaRel shows them.
        showActivityProgress(false, null)
    }

    /**
     * Intentionally empty, because the primary color is applied directly in onViewCreated and
     * passed to the calendar adapter.
     */
    override fun applyColors() {}

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume rather than once.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "toolbar_title" argument gives an empty title.
        val title = arguments?.getString("toolbar_title")
        (requireActivity() as? AppCompatActivity)?.title = title.orEmpty()

        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        // Routes the toolbar's back arrow through the back-press dispatcher, so registered
        // callbacks handle it as they would a system back press.
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // -1 marks no selected calendar position, and then today is loaded. Otherwise the date at
        // the selected position is loaded again.
        val initialDate = if (calendarAdapter.selectedPosition != -1) {
            calendarAdapter.currentList[calendarAdapter.selectedPosition]
        } else {
            Date()
        }

        presenter.loadData(initialDate)

        // Hides an arrow when the calendar can't move further that way.
        updateArrowVisibility(calendarAdapter.canNavigateBackward() to calendarAdapter.canNavigateForward())

        binding.homeIcon.setImageDrawable(
            FontsAwesomeDrawable.create(
                CoreR.string.far_building,
                requireContext(),
                requireContext().getColor(CoreR.color.default_secondary_text)
            )
        )

        // On every scroll, the first visible position goes to the adapter and the month label is
        // redrawn from selectedMonth, so the header follows the scrolled dates. The cast requires
        // the recycler to use a LinearLayoutManager.
        binding.calendarRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                calendarAdapter.onScrolled(position)
                updateMonthTitle()
            }
        })

        binding.calendarLayout?.setBackgroundColor(getPrimaryColor())
        binding.newRequestButton?.background = createRippleDrawable(getPrimaryColor(), requireContext())
        binding.newRequestButton?.setOnClickListener(GarvaRelClickListener(this, 1))
        binding.previous?.setOnClickListener {
            // Moves back by one full recycler width, one page of dates, and the next arrow moves
            // forward by the same distance.
            binding.calendarRecycler.smoothScrollBy(-binding.calendarRecycler.width, 0)
        }
        binding.next?.setOnClickListener {
            binding.calendarRecycler.smoothScrollBy(binding.calendarRecycler.width, 0)
        }
    }

    /**
     * Stores the texts, fills the static labels and attaches the calendar adapter. If the adapter
     * was not created yet, it is built here with these texts.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.homeTitle?.text = texts["Office_Requests_Working_from"]
        binding.homeDescription?.text = texts["Office_Requests_coming_into_office"]
        binding.newRequestButton?.text = texts["Office_Requests_New_Request"]
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        binding.calendarRecycler.adapter = calendarAdapter
        // Runs after the adapter is attached, so the title reflects its selectedMonth.
        updateMonthTitle()
    }

    override fun applyFonts() {
        // Every listed view gets the same solid typeface.
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.monthName,
            binding.homeTitle,
            binding.homeDescription,
            binding.newRequestButton,
            binding.currentlyRequests,
            binding.maxCapacity
        )
    }

    internal val calendarAdapter: GarvaRelCalendarAdapter
        get() = calendarAdapterLazy.value

    @SuppressLint("SetTextI18n")
    private fun updateMonthTitle() {
        // Shows the full month name followed by the four-digit year, in the device's default
        // locale.
        binding.monthName?.text = SimpleDateFormat(
            "MMMM yyyy",
            Locale.getDefault()
        ).format(calendarAdapter.selectedMonth)
    }

    /**
     * first drives the previous arrow and second the next arrow.
     */
    internal fun updateArrowVisibility(arrowVisibility: Pair<Boolean, Boolean>) {
        binding.previous?.setVisible(arrowVisibility.first)
        binding.next?.setVisible(arrowVisibility.second)
    }

    /**
     * A non-cancelable dialog whose OK button only closes it, and its texts are null if
     * localization has not arrived yet.
     */
    override fun showEmptyState() {
        AlertDialog
            .Builder(requireContext())
            .setTitle(localization?.get("constants_Uh_Oh"))
            .setMessage(localization?.get("Office_Requests_company_not_associated"))
            .setPositiveButton(
                localization?.get("OK")
            ) { _, _ ->
            }
            .setCancelable(false)
            .show()
    }

    companion object
}
