/*
 * Shows one broadcast whose event id arrives as an intent extra set by createIntent. onCreate sets
 * the layout, then getBroadcast requests the broadcast for the current SDK user through
 * RetryRequestHandler and passes the result to fillInBroadcastDetails; without a user it only
 * shows an error dialog. Check-in broadcasts are handed off to BroadcastCheckInActivity; others
 * get sender, date, text, logo and possibly tip-type buttons parsed from the details. customize is
 * an empty open hook called after the request starts.
 */
package com.dorralio.livesafesdk.broadcast

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zensarix.reactive.TextUtils
import com.zensarix.utils.RfiLiteHelper
import com.dorralio.livesafesdk.R
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.base.TipTypeTable
import com.dorralio.livesafesdk.common.ThemedActivity
import com.dorralio.livesafesdk.rest.helpers.RetryRequestHandler
import com.dorralio.livesafesdk.tip.ReportTipActivity
import com.dorralio.livesafesdk.tip.TipType
import com.dorralio.livesafesdk.utils.DateUtils
import com.dorralio.livesafesdk.utils.Validate

import rx.functions.Action1

open class BroadcastDetailsActivity : ThemedActivity() {
    override fun customize() {}


    fun launchCheckIn(eventId:Long)
    {
        val intent = BroadcastCheckInActivity.createIntent(this, eventId)
        startActivity(intent)
        // Finishing removes the details screen from the back stack, so leaving the check-in screen
        // does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ls_activity_broadcast_details)
        getBroadcast()
        customize()
    }

    private fun getBroadcast() {
        val broadcastWebService = BroadcastWebService(this)
        val user = ZensaRixSDK.getInstance()?.user
        if (user != null) {
            // The success action runs fillInBroadcastDetails; the string argument is the error
            // message given to the handler.
            RetryRequestHandler(this@BroadcastDetailsActivity).make(
                broadcastWebService.getBroadcast(user.id, eventId),
                Action1 { broadcast -> fillInBroadcastDetails(broadcast) },
                getString(R.string.activity_broadcast_details_error_message))
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.activity_broadcast_details_error_title)
                .setMessage(R.string.activity_broadcast_details_error_message)
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
                .show()
        }
    }

    private fun isEligibleForRfiLite(broadcast: Broadcast): Boolean {
        // Tip buttons are offered only when the broadcast's organization matches either the
        // cartel's id or the SDK's organizationId.
        return broadcast.orgId == ZensaRixSDK.getInstance().organization.cartel.id.toLong()
                || broadcast.orgId == ZensaRixSDK.getInstance().organizationId
    }

    private fun convertRfiToTipTypes(rfilites: List<RfiLiteHelper.RfiLite>): List<TipType> {
        val tipTypes: MutableList<TipType> = ArrayList()

        for (rfiLite in rfilites) {
            // Each lite's typeId is looked up in TipTypeTable, so the output keeps the input's
            // order and size.
            val tipType = TipTypeTable.init(this).get(rfiLite.typeId)
            tipTypes.add(tipType)
        }

        return tipTypes
    }

    /**
     * Reads the extra set by createIntent; -1 is returned when the activity was started without
     * it.
     */
    private val eventId: Long
            get() = intent.getLongExtra(BROADCAST_EVENT_ID_EXTRA, -1)

    private fun fillInBroadcastDetails(broadcast: Broadcast) {
        val rfiLiteView = findViewById<RfiLiteView>(R.id.rfi_lite)
        var rfiLiteHelper: RfiLiteHelper? = null

        if (!TextUtils.isNullOrEmpty(broadcast.details)) {
            // The helper is created whenever details are non-empty, even when not eligible, so its
            // displayText still replaces the raw details below.
            rfiLiteHelper = RfiLiteHelper(broadcast.details)
            if (isEligibleForRfiLite(broadcast)) {
                val rfilites = rfiLiteHelper.lites
                if (rfilites.size > 0) {
                    rfiLiteView.visibility = View.VISIBLE
                    rfiLiteView.displayTipTypes(convertRfiToTipTypes(rfilites))
                    rfiLiteView.setListener(object : RfiLiteView.ClickListener {
                        override fun tipClicked(tipType: TipType) {
                            val intent = ReportTipActivity.createIntent(this@BroadcastDetailsActivity, tipType)
                            startActivity(intent)
                        }
                    })
                }
            }
        } else {
            // Only empty details hide the view; non-empty details that are ineligible or have no
            // lites leave its visibility as the layout defines.
            rfiLiteView.visibility = View.GONE
        }

        // Check-in broadcasts leave for the check-in screen before any text fields or the logo are
        // filled.
        if (broadcast.isCheckIn)
        {
            launchCheckIn(broadcast.eventId)
            return
        }

        val senderTextView = findViewById<TextView>(R.id.senderTextView)

        senderTextView.text = broadcast.sender

        val timeTextView = findViewById<TextView>(R.id.timeTextView)
        // The pattern gives an abbreviated month, two-digit day, four-digit year and a twelve-hour
        // time with an AM/PM marker.
        timeTextView.text = DateUtils.dateToString(broadcast.dateCreated, "MMM dd, yyyy, hh:mm a")

        val detailsTextView = findViewById<TextView>(R.id.detailsTextView)
        val details = broadcast.details
        detailsTextView.text = if (rfiLiteHelper != null) rfiLiteHelper.displayText else details

        // With orgId 42 the appended part becomes ls42_small_logo_40x40.png, placed directly after
        // the s3_base_url string.
        val logoUrl: String = String.format("%sls%s_small_logo_40x40.png", getString(R.string.s3_base_url), broadcast.orgId)
        val organizationIconView = findViewById<ImageView>(R.id.organizationIconView)
        Glide.with(this)
            .load(logoUrl)
            .into(organizationIconView)
    }

    companion object {
        private const val BROADCAST_EVENT_ID_EXTRA = "broadcastEventId"

        @JvmStatic
        fun createIntent(context: Context?, broadcastEventId: Long): Intent {
            Validate.notNull(context, "context")
            val intent = Intent(context, BroadcastDetailsActivity::class.java)
            intent.putExtra(BROADCAST_EVENT_ID_EXTRA, broadcastEventId)
            return intent
        }
    }
}
