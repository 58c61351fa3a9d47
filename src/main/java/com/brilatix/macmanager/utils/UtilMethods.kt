package com.brilatix.macmanager.utils

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.R
import java.util.Date
import timber.log.Timber

/*
* Checking if bluetooth adapter is enabled
* @return true if enabled
* return false if disabled
* */
fun isBluetoothEnabled(): Boolean {
    // A device with no default adapter counts as disabled.
    return BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
}

/*
* Opens an email app chooser with the given recipients prefilled
* */
fun sendEmail(activity: FragmentActivity, emails: Array<String>) {
    val ccEmails = emptyArray<String>()
    val intent = Intent(Intent.ACTION_SEND)
    intent.data = Uri.parse("mailto:")
    intent.type = "text/plain"
    // With no recipients, EXTRA_EMAIL stays unset.
    if (emails.isNotEmpty()) {
        intent.putExtra(Intent.EXTRA_EMAIL, emails)
    }
    if (ccEmails.isNotEmpty()) {
        intent.putExtra(Intent.EXTRA_CC, ccEmails)
    }
    try {
        val mailchooser = CustomChooser().createShareChooser(activity, intent, R.string.proxy_support_email_chooser)
        activity.startActivity(mailchooser)
        for (toEmail in emails) {
            if (toEmail != "") {
                break
            }
        }
    } catch (ex: ActivityNotFoundException) {
        // A missing email app is logged and swallowed, not rethrown.
        Timber.d(ex, "Unable to start email app")
    }
}

/*
* Stores a log entry locally through the given listener.
* */

fun logLocalMessage(localLoggerListener: LocalLoggerListener, sharedPreferences: SharedPreferences, sdkName: String, message: String, bleStatus: Boolean, error: Throwable? = null, eventType: TrackEventType? = null, properties: Map<String, Any>? = null) {
    // A missing "Building" key gives an empty building id.
    val buildingUuid = sharedPreferences.getString("Building", "").toString()
    val dataEntity = LocalLoggerDataEntity(sdkName, message, buildingUuid, bleStatus, Date(), error, properties, eventType)
    localLoggerListener.saveLog(dataEntity, false)
}

/*
 * Stores an event log locally, tagged with the active SDK implementation
 * (the given sdkName, or the saved one when it is blank).
 * */

fun logLocalEvent(
    localLoggerListener: LocalLoggerListener,
    sharedPreferences: SharedPreferences,
    message: String,
    sdkName: String? = null,
    error: Throwable? = null
) {
    val buildingUuid = sharedPreferences.getString("Building", "").toString()
    val savedActiveSdkImplementation = sharedPreferences.getString("macImplementation", "").toString()
    // A null or blank sdkName falls back to the saved value, e.g. sdkName "" with "stid" saved
    // logs as "stid".
    val activeSdkImplementation = if (sdkName.isNullOrBlank()) savedActiveSdkImplementation else sdkName

    // If the SDK name is itself "Building", the later building entry replaces the message entry.
    val propertiesString = mapOf(
        activeSdkImplementation to message,
        "Building" to buildingUuid
    )

    // Bluetooth state is read when the entry is logged, whereas logLocalMessage takes it from the
    // caller.
    val dataEntity = LocalLoggerDataEntity(activeSdkImplementation, message, buildingUuid, isBluetoothEnabled(), Date(), error, propertiesString, null)
    localLoggerListener.saveLog(dataEntity, false)
}

/*
* FUNCTION THAT HELPS TO SHOW CUSTOM ALERT DIALOG
*
* positiveText - text you want to show on positive button
* intIcon - drawable resource id of the dialog icon
* intColor - color applied to the positive button and the dialog icon
*
* */
fun showAlertDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    intIcon: Int,
    intColor: Int,
    callbackClickListener: () -> Unit
) {
    val alertDialog = AlertDialog.Builder(context).apply {
        setTitle(title)
        setIcon(intIcon)
        setMessage(message)
        setPositiveButton(positiveText) { _, _ -> callbackClickListener() }
        // Not cancelable, so the dialog closes only through the positive button, which runs the
        // callback.
        setCancelable(false)
    }.show()

    // Icon and button are styled after show() because the views exist only then; a null view is
    // left unstyled.
    val ivAlertDialogIcon = alertDialog.findViewById<ImageView>(android.R.id.icon)
    ivAlertDialogIcon?.colorFilter = PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_IN)

    val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    positiveButton?.setTextColor(intColor)
}
