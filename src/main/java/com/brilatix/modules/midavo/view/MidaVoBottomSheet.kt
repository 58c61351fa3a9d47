/*
 * A bottom sheet that asks the user to confirm or cancel either an event RSVP or an offer claim
 * for the content item in its arguments, then swaps to a confirmation or error state. In
 * onViewCreated it injects itself through a Dagger component, binds to the presenter and styles
 * its views. The contract callbacks fill in text from a localization map, wire the action button
 * to one of four presenter handlers by mode and attending state, and toggle a progress overlay. A
 * notifyOnDismiss flag decides whether the parent fragment's MidaVoListener is told when the sheet
 * closes.
 */
package com.brilatix.modules.midavo.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.formatWithOffset
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.BottomSheetRsvpBinding
import com.brilatix.entities.homecontent.ClaimableStatusEntity
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.entities.homecontent.OfferDataEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.midavo.contract.MidaVoContract
import com.brilatix.modules.midavo.di.DaggerMidaVoComponent
import com.brilatix.modules.midavo.presenter.MidaVoPresenter
import com.brilatix.utils.extensions.trackCtaClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Must be hosted as a child fragment of a MidaVoListener, inside an activity whose application is
 * HqoApplication; onAttach and the lazy component depend on this.
 */
class MidaVoBottomSheet : BottomSheetDialogFragment(), MidaVoContract.View {

    companion object

    @Inject lateinit var presenter: MidaVoPresenter
    @Inject lateinit var fontsProvider: FontsProvider
    @Inject lateinit var colorsProvider: ColorsProvider

    /**
     * Null until setLocalization runs; while null, every lookup below yields null, so those texts
     * are set to null.
     */
    private var localizedTexts: Map<String, String>? = null
    /**
     * Re-read from the arguments under "content_entity" on each access; the safe cast turns a
     * missing or differently typed value into null, and then showContent changes nothing.
     */
    private val contentEntity: UniversalContentEntity?
        get() = arguments?.getSerializableByKey("content_entity", UniversalContentEntity::class.java) as? UniversalContentEntity
    /**
     * Only an explicit isClaimable of true selects claim mode; false or null gives RSVP mode.
     */
    private val isClaimMode: Boolean
        get() = contentEntity?.isClaimable == true

    // Int.MIN_VALUE means no primary color was passed in the arguments
    val primaryColor: Int
        get() = arguments?.getInt("primary_color", Int.MIN_VALUE) ?: Int.MIN_VALUE

    /**
     * Set only by close, showError and showConfirmation, so closing the sheet before any result or
     * error never calls the listener.
     */
    private var notifyOnDismiss = false

    private var listener: MidaVoListener? = null

    /**
     * Built on first use from the application's app component; activity must be non-null and its
     * application an HqoApplication, or the cast throws.
     */
    private val component by lazy {
        DaggerMidaVoComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }
    private var _binding: BottomSheetRsvpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the cast throws.
     */
    private val binding: BottomSheetRsvpBinding
        get() = _binding as BottomSheetRsvpBinding

    interface MidaVoListener {
        fun onDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This sheet must be shown as a child of a fragment that implements MidaVoListener;
        // any other host makes attach throw.
        if (parentFragment is MidaVoListener) {
            listener = parentFragment as MidaVoListener
        } else {
            throw RuntimeException("$parentFragment must implement MidaVoListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetRsvpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped here so the sheet keeps no reference to a parent it is no longer attached to; a
        // dismiss after this reaches no listener.
        listener = null
    }

    /**
     * Runs for every way the dialog closes; the parent hears about it only after a result or an
     * error has set notifyOnDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss) {
            listener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes before any use of presenter, fontsProvider or colorsProvider, since
        // reading a lateinit field before it is set throws.
        component.inject(this)
        super.onViewCreated(view, savedInstanceState)
        // bindView comes first so the presenter holds this view before its onViewCreated runs.
        presenter.bindView(this)
        presenter.onViewCreated()
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.rsvpTitle)
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.rsvpDescription,
            binding.rsvpCancelPrevious,
            binding.rsvpActionButton,
            binding.rsvpCancel,
            binding.fullScreenProgressText
        )
        // Only the title, description and previous-cancel text get the provider color; the action
        // and cancel buttons keep their own.
        setTextViewColors(
            colorsProvider.getColor(),
            binding.rsvpTitle,
            binding.rsvpDescription,
            binding.rsvpCancelPrevious
        )
    }

    override fun showContent() {
        contentEntity?.let { entity ->
            // Already attending / claimed, so the action cancels instead of confirms
            val isAttending = if (isClaimMode && entity.isAttending() == true) {
                true
            } else if (!isClaimMode) {
                entity.claimsDetails?.status == ClaimableStatusEntity.CONFIRMED ||
                        entity.claimsDetails?.status == ClaimableStatusEntity.ATTENDING
            } else {
                false
            }


            // Parsed with the ISO-style UTC pattern and reformatted as weekday, month name,
            // two-digit day, year and 12-hour time; null when startAt is null.
            val formattedDate = entity.startAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ?.formatWithOffset(SimpleDateFormat("EEEE, MMMM dd, yyyy h:mm a", Locale.getDefault()))

            // The claim branches use the three-argument claim string with no date; the RSVP
            // branches use the five-argument string with "on" and the date. Attending picks the
            // cancel intro with "Please_confirm", otherwise the confirm intro with
            // "auth_Are_you_sure".
            binding.rsvpDescription.text = when {
                isClaimMode && isAttending -> {
                    requireContext().getString(R.string.claim_event_description,
                        localizedTexts?.get("cancel_claim"),
                        entity.title?.trim(),
                        localizedTexts?.get("Please_confirm"))
                }
                isClaimMode && !isAttending -> {
                    requireContext().getString(R.string.claim_event_description,
                        localizedTexts?.get("about_confirm_claim"),
                        entity.title?.trim(),
                        localizedTexts?.get("auth_Are_you_sure"))
                }
                !isClaimMode && isAttending -> {
                    requireContext().getString(R.string.rsvp_event_description,
                        localizedTexts?.get("cancel_attendance"),
                        entity.title?.trim(),
                        localizedTexts?.get("on"),
                        formattedDate,
                        localizedTexts?.get("Please_confirm"))
                }
                else -> {
                    requireContext().getString(R.string.rsvp_event_description,
                        localizedTexts?.get("about_confirm"),
                        entity.title?.trim(),
                        localizedTexts?.get("on"),
                        formattedDate,
                        localizedTexts?.get("auth_Are_you_sure"))
                }
            }

            // The button is recolored only when a primary color was passed; otherwise it keeps the
            // layout's background.
            val rippleDrawable = if (primaryColor != Int.MIN_VALUE) {
                createRippleDrawable(primaryColor, requireContext())
            } else {
                null
            }
            rippleDrawable?.let {
                binding.rsvpActionButton.background = rippleDrawable
            }

            // Attending plus claim mode goes to handleCancelClaimedOfferClick, attending RSVP to
            // handleRsvpCancelClick, and the two non-attending cases go to handleClaimOfferClick
            // or handleRsvpConfirmClick. A null uuid makes the click do nothing.
            if (isAttending) {
                binding.rsvpActionButton.setOnClickListener {
                    // Claimed offers are given back, attended events cancelled.
                    entity.uuid?.let { uuid ->
                        if (isClaimMode) presenter.handleCancelClaimedOfferClick(uuid) else presenter.handleRsvpCancelClick(uuid)
                    }
                }
                binding.rsvpActionButton.text = if (!isClaimMode) {
                    localizedTexts?.get("Cancel_RSVP")
                } else {
                    localizedTexts?.get("Cancel_Claim")
                }
            } else {
                binding.rsvpActionButton.setOnClickListener {
                    entity.uuid?.let { uuid ->
                        if (isClaimMode) presenter.handleClaimOfferClick(uuid) else presenter.handleRsvpConfirmClick(uuid)
                    }
                }
                binding.rsvpActionButton.text = if (!isClaimMode) {
                    localizedTexts?.get("Confirm_RSVP")
                } else {
                    localizedTexts?.get("Confirm_Claim")
                }
            }
            // Runs each time showContent runs, not on a click, passing the presenter's track
            // repository, coroutine scope and dispatchers with the entity's CTA fields.
            trackCtaClick(presenter.trackRepository,
                presenter.defaultCoroutinesScope,
                presenter.defaultDispatchersProvider,
                entity.uuid,
                entity.ctaUrl,
                entity.ctaType?.name,
                entity.ctaLabel
            )

            // For example, claim mode while attending reads "Keep_claim", RSVP mode while
            // attending reads "Still_going", and both non-attending cases read "Cancel".
            binding.rsvpCancel.text = when {
                isClaimMode && isAttending -> localizedTexts?.get("Keep_claim")
                isClaimMode && !isAttending -> localizedTexts?.get("Cancel")
                isAttending -> localizedTexts?.get("Still_going")
                else -> localizedTexts?.get("Cancel")
            }
            // A plain dismiss: unless an earlier result set notifyOnDismiss, the parent is not
            // told.
            binding.rsvpCancel.setOnClickListener { dismiss() }
            // Attending wins over mode, so a cancel prompt is always titled "auth_Are_you_sure"; a
            // new claim shows "Claim" and a new RSVP shows "RSVP".
            binding.rsvpTitle.text = when {
                isAttending -> localizedTexts?.get("auth_Are_you_sure")
                isClaimMode -> localizedTexts?.get("Claim")
                else -> localizedTexts?.get("RSVP")
            }
        }
    }

    /**
     * The action button is disabled while the overlay is visible, so its click handler cannot fire
     * again until hideLoading.
     */
    override fun showLoading() {
        binding.progressLayout.visibility = View.VISIBLE
        binding.rsvpActionButton.isEnabled = false
    }

    override fun hideLoading() {
        binding.progressLayout.visibility = View.GONE
        binding.rsvpActionButton.isEnabled = true
    }

    /**
     * The flag is set before dismiss so that onDismiss, which runs as part of dismissing, sees it
     * and calls the listener.
     */
    override fun close() {
        notifyOnDismiss = true
        dismiss()
    }

    /**
     * Nothing more to show: the sheet closes and the parent is told.
     */
    override fun showSuccess() {
        close()
    }

    /**
     * A null entity passes a null title and date, and showConfirmation then shows a null date in
     * RSVP mode.
     */
    override fun showEvent(eventPostEntity: EventPostEntity?) {
        val eventTitle = eventPostEntity?.title?.trim()
        val eventDate: Date? = eventPostEntity?.startAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        showConfirmation(eventTitle, eventDate)
    }

    /**
     * Offers take their date from displayDate rather than startAt, parsed with the same pattern.
     */
    override fun showOffer(offerDataEntity: OfferDataEntity?) {
        val offerTitle = offerDataEntity?.title?.trim()
        val offerDate: Date? = offerDataEntity?.displayDate?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        showConfirmation(offerTitle, offerDate)
    }

    /**
     * The message depends only on the mode; the throwable does not change the text.
     */
    override fun showSubmitError(throwable: Throwable?) {
        showError(
            if (isClaimMode) {
                localizedTexts?.get("notdelayedAttempt")
            } else {
                localizedTexts?.get("problem_RSVPing")
            }
        )
    }

    override fun showRsvpError(throwable: Throwable?) {
        showError(
            if (isClaimMode) {
                localizedTexts?.get("error_delayedAttempt")
            } else {
                localizedTexts?.get("problem_rescinding_RSVP")
            }
        )
    }

    /**
     * Turns the sheet into a one-button error state: both secondary texts are hidden, the action
     * button becomes "OK" in the attention color and simply dismisses, and since notifyOnDismiss
     * is set, that dismiss reaches the parent.
     */
    fun showError(error: String?) {
        notifyOnDismiss = true
        binding.rsvpTitle.text = localizedTexts?.get("error_Error")
        binding.rsvpDescription.text = error
        binding.rsvpCancelPrevious.visibility = View.GONE
        binding.rsvpCancel.visibility = View.GONE

        binding.rsvpActionButton.apply {
            background = createRippleDrawable(
                color = ContextCompat.getColor(requireContext(), R.color.attention_color),
                context = requireContext()
            )
            text = localizedTexts?.get("OK")
            setOnClickListener { dismiss() }
        }
    }

    /**
     * Replaces the prompt with a "Confirmed" title and a done-mark icon above it, and leaves
     * "Done" as the single action.
     */
    fun showConfirmation(entityTitle: String?, eventDate: Date?) {
        val dateFormatted = eventDate?.formatWithOffset(SimpleDateFormat("EEEE, MMMM dd, yyyy h:mm a", Locale.getDefault()))
        with(binding) {

            rsvpTitle.text = localizedTexts?.get("Confirmed")
            rsvpTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_action_done_mark),
                null,
                null
            )
            rsvpTitle.compoundDrawablePadding =
                requireContext().resources.getDimensionPixelSize(R.dimen.default_quarter_padding)

            // Claim mode substitutes the title into "{content_name}" and passes empty strings for
            // the other two arguments; a null title is inserted as the text "null", because
            // toString on a null String gives that.
            val descriptionText = if (isClaimMode) {
                requireContext().getString(
                    R.string.claim_event_description,
                    localizedTexts?.get("attendance_confirmed")?.replace("{content_name}", entityTitle.toString()),
                    "",
                    ""
                )
            } else {
                requireContext().getString(
                    R.string.rsvp_event_description,
                    localizedTexts?.get("You_will_be_attending"),
                    entityTitle,
                    localizedTexts?.get("on"),
                    dateFormatted,
                    ""
                )
            }
            rsvpDescription.text = descriptionText
            // Set here so that either the Done button or any other dismiss from this state
            // notifies the parent.
            notifyOnDismiss = true

            rsvpActionButton.apply {
                // Without a passed primary color the button keeps whatever background it already
                // has, which may be the one showContent set.
                if (primaryColor != Int.MIN_VALUE) {
                    background = createRippleDrawable(
                        color = primaryColor,
                        context = requireContext()
                    )
                }

                text = localizedTexts?.get("Done")
                setOnClickListener { dismiss() }
            }
            // After a confirmation the previous-cancel text is shown and the cancel button is
            // hidden.
            rsvpCancelPrevious.visibility = View.VISIBLE
            rsvpCancel.visibility = View.GONE
        }
    }

    /**
     * Keys to resolve for setLocalization; any key read through localizedTexts in this class but
     * absent here would come back null.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "cancel_attendance",
            "on",
            "Please_confirm",
            "auth_Are_you_sure",
            "about_confirm",
            "Cancel_RSVP",
            "Confirm_RSVP",
            "Still_going",
            "Cancel",
            "RSVP",
            "Confirmed",
            "You_will_be_attending",
            "Done",
            "problem_RSVPing",
            "error_Error",
            "OK",
            "error_delayedAttempt",
            "notdelayedAttempt",
            "problem_rescinding_RSVP",
            "Confirm_Claim",
            "Claim",
            "attendance_confirmed",
            "Cancel_Claim",
            "about_confirm_claim",
            "cancel_claim",
            "Keep_claim"
        )
    }

    /**
     * Replaces the whole map; views already filled keep their earlier text until one of the show
     * methods runs again.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
    }
}

/**
 * Attending means the user's claim on the content is attending or confirmed.
 */
private fun UniversalContentEntity.isAttending(): Boolean =
    claimsDetails?.status == ClaimableStatusEntity.ATTENDING ||
            claimsDetails?.status == ClaimableStatusEntity.CONFIRMED
