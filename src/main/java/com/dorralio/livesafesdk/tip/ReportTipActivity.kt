/*
 * Collects a tip report and submits it, then opens chat or hands the submitted tip back to the
 * caller. The companion's intent builders put the tip type, and optionally a message, into the
 * intent. onCreate reads the type and builds the form. onStart then either opens registration or
 * asks for location. Location updates, media picks and preview edits all write into the one shared
 * tipBuilder, and onSubmitTip finishes that builder and submits it through the success and failure
 * Result callbacks. The chat or preview activities report back through onActivityResult. Media,
 * the submitted tip and the registration flag are saved with the instance state.
 */
package com.dorralio.livesafesdk.tip

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat

import com.dorralio.livesafesdk.R
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.base.TipTypeTable
import com.dorralio.livesafesdk.common.MediaActivity
import com.dorralio.livesafesdk.common.Result
import com.dorralio.livesafesdk.common.UploadStatus
import com.dorralio.livesafesdk.featuretoggle.FeatureToggle
import com.dorralio.livesafesdk.location.FreshLocationObservable
import com.dorralio.livesafesdk.location.ReverseGeocodeObservable
import com.dorralio.livesafesdk.login.RegisterUserActivity
import com.dorralio.livesafesdk.utils.ActivityHelper
import com.dorralio.livesafesdk.utils.AnalyticsUtils
import com.dorralio.livesafesdk.utils.Convert
import com.dorralio.livesafesdk.utils.Permissions
import com.dorralio.livesafesdk.utils.Validate
import com.dorralio.livesafesdk.chat.ChatActivity
import com.dorralio.locationtracker.LocationUtils
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.media.LsMedia

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The getScreenName, customize and onMediaResult overrides fill in what MediaActivity leaves to
 * its subclasses.
 */
class ReportTipActivity : MediaActivity() {
    /**
     * Set in onCreate from the intent; validateIntent throws when it is null, so the later uses
     * with !! depend on onCreate having run first.
     */
    private var tipType: TipType? = null
    /**
     * Created by determineLocation and stopped and cleared in onStop, so each start gets a new
     * one.
     */
    private var freshLocationObservable: FreshLocationObservable? = null
    /**
     * One builder for the whole screen: location, media and preview edits are added as they
     * arrive, and onSubmitTip adds the remaining fields before build(). Each build() is only a
     * snapshot of the builder at that moment.
     */
    private val tipBuilder: Tip.Builder = Tip.Builder()
    // The submitted tip, returned as the activity result and kept across instance state changes.
    internal var submittedTip: Tip? = null

    private val mediaIndicatorView: MediaIndicatorView by lazy { findViewById<MediaIndicatorView>(R.id.mediaIndicatorView) }
    private val anonymousSwitch: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.anonymousSwitch) }
    private val etDesc: EditText by lazy { findViewById<EditText>(R.id.tipDescription) }
    private val tvExtraMessageText: TextView by lazy { findViewById<TextView>(R.id.tvExtraMessageText) }
    internal val bSend: Button by lazy { findViewById<Button>(R.id.bReportSubmit) }
    /**
     * Read from the intent on every access rather than cached.
     */
    private val extraMessageText: String?
        get() = intent.getStringExtra(TIP_EXTRA_MESSAGE_TEXT)

    private val tipTypeFromIntent: TipType?
        get() = intent.getParcelableExtra(TIP_TYPE_EXTRA)

    // Progress and retry state for tip submission
    internal var tipSubmitRetrySubscription: Subscription? = null
    internal var tipSubmitProgressDialog: ProgressDialog? = null
    // Set while the registration started in onStart is open: the start on its return comes
    // before its result, and must not open it a second time.
    private var registrationOpen = false

    /**
     * Defaults to false, so a caller that sets no extra gets the chat screen after a successful
     * submit.
     */
    private fun returnBeforeChat(): Boolean {
        return intent.getBooleanExtra(TIP_RETURN_BEFORE_CHAT_EXTRA, false)
    }

    /**
     * Used both by the first submit and by the retry that onTipSubmitFail starts, so it may run
     * after a failure dialog has already been shown.
     */
    internal val onTipSubmitSuccess = Result<Tip> { tip ->
        if (tipSubmitProgressDialog != null) {
            tipSubmitProgressDialog!!.dismiss()
        }
        // Unsubscribe from any pending retry.
        if (tipSubmitRetrySubscription != null
                && !tipSubmitRetrySubscription!!.isUnsubscribed
        ) {
            tipSubmitRetrySubscription?.unsubscribe()
        }
        submittedTip = tip

        // If this is an emergency message then start emergency tracking
        if (tipType!!.value == 19L) {
            val zensaRixSDK = ZensaRixSDK.getInstance()
            zensaRixSDK.startEmergencyTracking(tip, { _: Void? -> }) {
                Toast.makeText(this, getString(R.string.unable_to_start_tracking), Toast.LENGTH_LONG).show()
            }
        }

        // Here the tip goes straight back to the caller as the activity result, and chat is
        // skipped.
        if (returnBeforeChat()) {
            val i = Intent()
            i.putExtra(TIP_RESULT_EXTRA, submittedTip)
            setResult(Activity.RESULT_OK, i)
            finish()
        } else {
            // When the activity is already finishing, chat is not opened; a toast confirms the
            // submit instead.
            if (!isFinishing) {
                // And then pass the tip to the chat activity.
                val showCallButton = tipType!!.value != 19L
                val chatIntent = ChatActivity.createIntent(this@ReportTipActivity, tip, showCallButton)
                startActivityForResult(chatIntent, CHAT_REQUEST_CODE)
            } else {
                Toast.makeText(this, getString(R.string.tip_submitted), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Shared by the exit warning and the submit-failed dialog. It calls super.onBackPressed
     * directly, because this class's onBackPressed would only show the exit warning again.
     */
    internal val exitListener = DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
        this@ReportTipActivity.setResult(Activity.RESULT_CANCELED)
        eventTipAbandoned()
        super@ReportTipActivity.onBackPressed()
    }

    /**
     * A failed submit re-enables Send and shows the failure dialog, while the same tip keeps
     * retrying. A later success still runs onTipSubmitSuccess, and if that retry also fails, a
     * notification is shown instead. Sending again ends the retry's listeners, so only the new
     * send reports back.
     */
    private val onTipSubmitFail = Result<Tip> { tip ->
        // Re-enable the send button
        bSend.isEnabled = true
        if (tipSubmitProgressDialog != null) {
            tipSubmitProgressDialog!!.dismiss()
        }
        val dialog = ReportTipDialogFactory.tipSubmitFailed(this@ReportTipActivity, exitListener)
        dialog.show()
        // Kept so that a new send or a later success can unsubscribe it.
        tipSubmitRetrySubscription = tip.submitTipWithRetry(onTipSubmitSuccess, {TipRetryBroadcastReceiver.showTipFailedNotification(this@ReportTipActivity, tip)})
    }

    override fun getScreenName(): String {
        return "Report_tipDetails"
    }

    /**
     * Either the feature toggle or a registered user lets the flow skip registration.
     */
    private fun userDoesNotNeedRegistration(): Boolean {
        return FeatureToggle.isFeatureEnabled("5f42f535-6ea8-447c-8a97-604f6abc1549") || ZensaRixSDK.isUserRegistered()
    }

    private fun validateIntent() {
        if (tipType == null) {
            throw IllegalStateException("Invalid intent to start activity! Did you forget to call ReportTipActivity.createIntent?")
        }
    }

    override fun customize() {
        // Do nothing.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here and not in onRestoreInstanceState, because onStart runs before
        // onRestoreInstanceState and must already see the flag.
        registrationOpen = savedInstanceState?.getBoolean(REGISTRATION_OPEN_STATE_EXTRA) == true
        Validate.userExists()
        tipType = tipTypeFromIntent
        // Validate intent.
        validateIntent()
        initView()
        customize()
    }

    /**
     * This runs on every start, including the return from registration or from the location
     * prompt. Each start therefore re-checks registration (unless it is still open) and asks for
     * location again.
     */
    override fun onStart() {
        super.onStart()
        val user = ZensaRixSDK.getInstance().user
        // Example: the user is not a ZensaRix user, the toggle is off and the user is not
        // registered, so registration is needed. If the toggle were on, the flow would go straight
        // to the location request.
        val needsRegistration = !user.isZensaRixUser && !userDoesNotNeedRegistration()
        val isEmergencyTip = tipType?.value == 19L
        // Emergency tips never open registration; they go straight to location.
        if (needsRegistration && !isEmergencyTip) {
            if (registrationOpen) return
            registrationOpen = true
            // Registration comes first; its result is handled in onActivityResult.
            val registerUserIntent = Intent(this, RegisterUserActivity::class.java)
            startActivityForResult(registerUserIntent, RegisterUserActivity.REGISTER_USER_REQUEST_CODE)
        } else {
            askForLocationPermission()
        }
    }

    override fun onStop() {
        // Stops the updates while the activity is not visible. Clearing the field lets the next
        // determineLocation build a new observable.
        if (freshLocationObservable != null) {
            freshLocationObservable!!.removeLocationUpdates()
            freshLocationObservable = null
        }
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the location request code is handled here; every code is still passed to super
            // below.
            LOCATION_PERMISSION_REQUEST_CODE ->
                if (Permissions.areGranted(grantResults)) {
                    determineLocation()
                    val zensaRixSDK = ZensaRixSDK.getInstance()
                    // start passive tracking (updating user location)
                    zensaRixSDK.startPassiveTracking({ }) { t -> t.printStackTrace() }
                } else {
                    setLocationDisabled()
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun askForLocationPermission() {
        // If the location services are off, prompt to turn them on.  User can skip and report a tip anyway
        if (!LocationUtils.isLocationServicesOn(this)) {
            LocationUtils.showLocationServicesPrompt(this)
        } else {
            // Both this trailing callback and onRequestPermissionsResult lead to
            // determineLocation.
            Permissions.ask(
                    this, Permissions.PERMISSION_ACCESS_FINE_LOCATION,
                    LOCATION_PERMISSION_REQUEST_CODE
            ) { determineLocation() }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restore media indicator state.
        mediaIndicatorView.onRestoreInstanceState(savedInstanceState)
        // The indicator counts and the builder's media are restored separately and must agree,
        // because the preview click reads its list from the builder.
        savedInstanceState.getParcelableArrayList<Media>(TIP_MEDIA_INSTANCE_STATE_EXTRA)?.let { tipBuilder.setMedia(it) }
        submittedTip = savedInstanceState.getParcelable(TIP_INSTANCE_STATE_EXTRA)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // save media indicator state
        mediaIndicatorView.onSaveInstanceState(outState)
        // Builds a tip only to read its media; the list is copied into an ArrayList because
        // putParcelableArrayList needs that type.
        outState.putParcelableArrayList(TIP_MEDIA_INSTANCE_STATE_EXTRA, ArrayList(tipBuilder.build().media))
        outState.putParcelable(TIP_INSTANCE_STATE_EXTRA, submittedTip)
        outState.putBoolean(REGISTRATION_OPEN_STATE_EXTRA, registrationOpen)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Once there is a description or media, leaving takes a confirmation through exitListener;
        // an empty form cancels at once.
        if (isTipStarted()) {
            ReportTipDialogFactory.exitWarning(this, exitListener).show()
        } else {
            eventTipAbandoned()
            setResult(Activity.RESULT_CANCELED, null)
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Clearing the flag here matters: the onStart that ran on return from registration saw the
        // flag still set and did nothing.
        if (requestCode == RegisterUserActivity.REGISTER_USER_REQUEST_CODE) {
            registrationOpen = false
            if (resultCode != Activity.RESULT_OK) {
                // Cancel out of this activity if the user stops out of the registration flow.
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                // The sender text is rebuilt because the user data it reads may have changed
                // during registration.
                setSentByText()
            }
        } else if (requestCode == CHAT_REQUEST_CODE) {
            // Requested from the chat activity, if chat ends, then return the tip and clean up.
            val i = Intent()
            // Chat ending returns the tip whatever chat's result code was.
            i.putExtra(TIP_RESULT_EXTRA, submittedTip)
            setResult(Activity.RESULT_OK, i)
            finish()
        } else if (requestCode == PREVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            tipBuilder.setMedia(data!!.getParcelableArrayListExtra("filesExtra"))
            mediaIndicatorView.updateAll(data.getParcelableArrayListExtra("filesExtra"))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @RequiresApi(api = 24)
    override fun onMediaResult(result: CoreResponse<LsMedia>) {
        when(result) {
            is CoreResponse.Error<LsMedia> -> {
                // Do Nothing
            }
            is CoreResponse.Success<LsMedia> -> {
                // Each successful pick adds one Media item with status QUEUED. Error results leave
                // the tip and the indicator unchanged.
                tipBuilder.addMedia(listOf(Media(System.currentTimeMillis(), 1,
                        result.data.uri, Media.MediaType.from(result.data.mediaType), UploadStatus.QUEUED)))
                // Only video types count as videos; every other media type is counted as a photo.
                if (result.data.mediaType is LsMedia.MediaType.Video) {
                    mediaIndicatorView.addVideos(1)
                } else {
                    mediaIndicatorView.addPhotos(1)
                }
            }
        }
    }

    private fun initView() {
        val zensaRixSDK = ZensaRixSDK.getInstance()
        setContentView(R.layout.ls_activity_report_tip)
        // The hint text depends on both the organization and the tip type.
        etDesc.hint = zensaRixSDK.organization.getCustomHintText(this, tipType)

        // If no extra message text is defined then consume no whitespace.
        if (!TextUtils.isEmpty(extraMessageText)) {
            tvExtraMessageText.visibility = View.VISIBLE
            tvExtraMessageText.text = extraMessageText
        }
        // Set the name of the tip type
        findViewById<TextView>(R.id.tipTypeTitle).text = tipType!!.name
        // Force the keyboard not to appear
        ActivityHelper.hideKeyboard(this)
        val isAnonymousDisabledOrg = zensaRixSDK.organization.customization.isAnonymousDisabled
        val isAnonymousDisabledTipType = tipType!!.isAnonymousDisabled

        // Example: the organization allows anonymity but the tip type disables it. The row stays
        // visible, the switch is greyed out, and the text explains why. If the organization
        // disables it, the whole row is hidden.
        val anonymousEnabled = !isAnonymousDisabledOrg && !isAnonymousDisabledTipType
        findViewById<View>(R.id.rlAnonymous).visibility = if (isAnonymousDisabledOrg) View.GONE else View.VISIBLE
        anonymousSwitch.isEnabled = anonymousEnabled
        if (!anonymousEnabled) {
            findViewById<TextView>(R.id.chk_first_text).text = String.format(getString(R.string.send_anonymously_is_disabled), tipType!!.name)
        }
        // Set the sender text.
        setSentByText()

        mediaIndicatorView.setOnClickListener {
            // Tapping the indicator with no media attached does nothing.
            if (mediaIndicatorView.hasMedia()) {
                val tip = tipBuilder.build()
                val previewIntent = MediaPreviewActivity.createIntent(this, tip.media, true)
                startActivityForResult(previewIntent, PREVIEW_REQUEST_CODE)
            }
        }
        // The sender text follows the switch, so it must be recomputed on every toggle.
        anonymousSwitch.setOnCheckedChangeListener { _, _ -> setSentByText() }
        findViewById<View>(R.id.ivAddPic).setOnClickListener{ showImagePickerPopup() }
        // This is the same view as bSend, looked up by id.
        findViewById<View>(R.id.bReportSubmit).setOnClickListener { onSubmitTip() }
    }

    private fun determineLocation() {
        val currentAddressText = findViewById<TextView>(R.id.currentAddressTextView)

        if (isLocationServicesOn(this)) {
            freshLocationObservable = FreshLocationObservable(this, 5)

            // For each location fix, the coordinates are stored in the builder before the reverse
            // geocode. A failed geocode therefore still leaves the tip with its coordinates and
            // shows the no-address message.
            freshLocationObservable!!.behaviorSubject
                    .map { Convert.toLatLng(it) }
                    .doOnNext { tipBuilder.setLatLng(it) }
                    .flatMap<Address> { latLng -> ReverseGeocodeObservable.create(this, latLng) }
                    .flatMap<String> { address -> Observable.just(Convert.toOneLine(address)) }
                    .doOnError { e -> e.printStackTrace() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ currentAddressText.text = it }
                    ) { currentAddressText.text = getString(R.string.activity_report_tip_no_address_message) }


        } else {
            // With location off, a previously stored position is cleared, so the tip is sent
            // without coordinates.
            tipBuilder.setLatLng(null)
            currentAddressText.text = getString(R.string.activity_report_tip_no_address_message)
        }
    }

    private fun setLocationDisabled() {
        val currentAddressText = findViewById<TextView>(R.id.currentAddressTextView)
        currentAddressText.setText(R.string.activity_report_tip_location_services_disabled)
    }

    /**
     * Either the GPS or the network provider being enabled counts as on.
     */
    private fun isLocationServicesOn(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps_enabled: Boolean
        val network_enabled: Boolean

        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        return gps_enabled || network_enabled
    }

    /**
     * Sets the text next to the 'send anonymous' switch, saying who is sending this.
     */
    private fun setSentByText() {
        // Without an SDK instance or a user there is nothing to show.
        if (ZensaRixSDK.getInstance() == null || ZensaRixSDK.getInstance().user == null) {
            return
        }
        val sentByTextView = findViewById<TextView>(R.id.sentByTextView)
        var finalText: String
        // The anonymous text wins whenever the switch is on. Otherwise the user's first name is
        // placed into the sender format, or a no-name text is used when the first name is empty.
        finalText = if (anonymousSwitch.isChecked) {
            getString(R.string.activity_report_tip_sent_by_anonymous)
        } else {
            val zensaRixSDK = ZensaRixSDK.getInstance()
            val user = zensaRixSDK.user
            if (!TextUtils.isEmpty(user.firstName)) {
                val finalTextBase = getString(R.string.activity_report_tip_sender_format)
                String.format(finalTextBase, ZensaRixSDK.getInstance().user.firstName)
            } else {
                getString(R.string.no_name_given)
            }
        }
        sentByTextView.text = finalText
    }

    private fun showImagePickerPopup() {
        val alertBuilder = AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_report_tip_add_photo_title))
                .setPositiveButton(getString(R.string.activity_report_tip_add_photo_from_gallery_button_title)
                ) { _, _ -> this@ReportTipActivity.chooseMediaFromGallery() }
                .setNegativeButton(getString(R.string.activity_report_tip_take_photo_button_title)
                ) { _, _ -> takePictureOrVideo() }
        alertBuilder.create().show()
    }

    fun onSubmitTip() {
        val description = etDesc.text.toString()
        // Only a completely empty description is rejected; whitespace alone passes this check.
        if (description.isEmpty()) {
            // Show a toast which will tell the user that they need a tip description
            Toast.makeText(this, R.string.activity_report_tip_toast_need_description, Toast.LENGTH_LONG).show()
        } else {
            // disable the send button
            bSend.isEnabled = false
            val pd = ProgressDialog(this)
            pd.setMessage(getString(R.string.sending))
            pd.setCancelable(false)
            pd.show()
            tipSubmitProgressDialog = pd
            tipSubmitRetrySubscription?.unsubscribe()
            // Location and media are already in the builder; this adds the remaining fields. The
            // date is in whole seconds, truncated: 12,999 ms becomes 12.
            tipBuilder.setDescription(description).setAnonymous(findViewById<SwitchCompat>(R.id.anonymousSwitch).isChecked)
                    .setType(tipType).setOrgId(ZensaRixSDK.getInstance().organizationId)
                    .setDateCreatedInSeconds(System.currentTimeMillis() / 1000)
                    .build().submitTip(onTipSubmitSuccess, onTipSubmitFail)
        }
    }

    /**
     * The analytics label records whether media was attached, the description length and the
     * anonymity choice at the moment of leaving.
     */
    private fun eventTipAbandoned() {
        // Generate tracking info
        AnalyticsUtils.trackEvent(ZensaRixSDK.getInstance().tracker, "ui",
                "tipAbandon",
                AnalyticsUtils.getTipAbandonLabel(this, mediaIndicatorView.hasMedia(),
                        etDesc.text.toString().length, anonymousSwitch.isChecked))
    }

    /**
     * Used by onBackPressed to decide whether leaving needs a confirmation.
     */
    private fun isTipStarted(): Boolean {
            return etDesc.text.toString().isNotEmpty() || mediaIndicatorView.hasMedia()
    }

    companion object {
        /**
         * Request codes 1, 3 and 4 keep the permission, chat and preview results apart in their
         * handlers.
         */
        private const val PREVIEW_REQUEST_CODE = 4
        private const val TIP_INSTANCE_STATE_EXTRA = "tipInstanceStateExtra"
        private const val TIP_MEDIA_INSTANCE_STATE_EXTRA = "tipMediaInstanceStateExtra"
        private const val REGISTRATION_OPEN_STATE_EXTRA = "registrationOpenStateExtra"
        private const val CHAT_REQUEST_CODE = 3
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        const val TIP_EXTRA_MESSAGE_TEXT = "tipExtraMessageText"

        private const val TIP_TYPE_EXTRA = "tipTypeExtra"
        const val TIP_RETURN_BEFORE_CHAT_EXTRA = "tipReturnBeforeChatExtra"
        private const val TIP_RESULT_EXTRA = "tipResultExtra"

        @JvmStatic
        fun createIntent(context: Context?, type: TipType?): Intent {
            val intent = Intent(context, ReportTipActivity::class.java)
            intent.putExtra(TIP_TYPE_EXTRA, type)
            return intent
        }

        /**
         * This activity is used for handling Emergency Message Tip type.
         *
         * @param context [Context]
         * @param trackingMessage [String] nullable - represents the location sharing message
         * @return [Intent] object to start ReportTipActivity for emergency message tip
         */
        fun createEmergencyMessageIntent(context: Context, trackingMessage: String?): Intent {
            val intent = Intent(context, ReportTipActivity::class.java)
            intent.putExtra(TIP_TYPE_EXTRA,
                    TipTypeTable.init(ZensaRixSDK.getInstance().context).get(19L))

            val locationSharingMessage = when (trackingMessage) {
                null -> context.getString(R.string.activity_report_tip_location_sharing_warning_message)
                else -> trackingMessage.takeUnless { it.isBlank() } ?: context.getString(R.string.activity_report_tip_location_sharing_warning_message)
            }
            intent.putExtra(TIP_EXTRA_MESSAGE_TEXT, locationSharingMessage)
            return intent
        }

        /**
         * Given the result of this activity after activity result, return the extra tip
         * from the intent.
         *
         * @param data intent from activity result
         * @return The tip that was submitted
         */
        @JvmStatic
        fun getTipExtra(data: Intent): Tip? {

            // User must be logged in
            Validate.userExists()

            // Intent must not be null
            Validate.notNull(data, "data")

            // Returns null when the result carries no tip, for example when the activity was
            // canceled.
            return data.getParcelableExtra<Tip>(TIP_RESULT_EXTRA)
        }
    }
}
