/*
 * Builds a text export of local log entries and shares it through the Android share sheet.
 * shareLogs calls getShareIntent, which renders the text with listOfLogs, writes it to a file in
 * the activity's files directory named by getLogsFileName, and attaches a FileProvider URI as the
 * send stream. Both the file name and the text header read sdkName and the current time on each
 * call.
 */
package com.brilatix.modules.locallogger.details.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ExportLogsHelper @Inject constructor(private val context: Context?) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Stays null until a caller assigns it; getLogsFileName passes it as the first format
     * argument.
     */
    var sdkName: String? = null

    fun shareLogs(activity: FragmentActivity, filteredLogs: List<LocalLoggerDataEntity?> = emptyList(), json: String = "") {
        try {
            val shareIntent = getShareIntent(activity, filteredLogs, json)
            val chooserIntent = Intent.createChooser(shareIntent, "").putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntent)
            activity.startActivity(chooserIntent)
        } catch (activityNotFound: ActivityNotFoundException) {
            Timber.d(activityNotFound, "Unable to share logs")
            Toast.makeText(activity, activityNotFound.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun getLogsFileName(): String {
        val lastDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)
        // Returns an empty string when no context was injected.
        return context?.let { `$InternalALPlugin`.formatString(it, arrayOf(sdkName, lastDate), R.string.logs_for_sdk) }.orEmpty()
    }

    // Formatted log lines if there are any, otherwise the given json or a "no logs" text
    fun listOfLogs(json: String?, logs: List<LocalLoggerDataEntity?>?): String {
        if (!logs.isNullOrEmpty()) {
            if (context == null) return ""
            val logLines = mutableListOf<String>()
            logs.forEach { log ->
                val formattedLog = `$InternalALPlugin`.formatString(
                    context, arrayOf("[${log?.time?.let { dateFormat.format(it) }.orEmpty()}]", "[${log?.sdkName}]", log?.message), R.string.local_logger_data
                )
                logLines.add(formattedLog)
            }
            // The list's toString wraps entries in brackets and joins them with ", ", so lines a
            // and b become "a, b" once the brackets are stripped.
            return `$InternalALPlugin`.formatString(context, arrayOf(getLogsFileName().replace(".txt", ""), logLines.toString().removeSurrounding("[", "]")), R.string.generate_file) ?: ""
        }
        // With null or empty logs, the json is returned when non-empty, otherwise the no_logs
        // text, or an empty string without a context.
        return json.takeIf { it.isNullOrEmpty().not() } ?: context?.let { `$InternalALPlugin`.getFormattedString(R.string.no_logs, it) }.orEmpty()
    }

    fun getShareIntent(activity: FragmentActivity, logs: List<LocalLoggerDataEntity?>, json: String): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType(MIME_TYPE_ALL)
        val mailMessage = listOfLogs(json, logs)
        val externalUri = context?.let {
            val fileName = getLogsFileName()
            val internalFile = File(activity.filesDir, fileName)
            // FileOutputStream truncates any existing file with this name rather than appending.
            val outputStream = FileOutputStream(internalFile)
            outputStream.use { stream -> stream.write(mailMessage.toByteArray()) }
            FileProvider.getUriForFile(it, FILE_PROVIDER, File(activity.filesDir, fileName))
        }
        // When context is null, no file is written and the stream extra is null.
        return shareIntent.putExtra(Intent.EXTRA_STREAM, externalUri)
    }

    private companion object {
         const val MIME_TYPE_ALL = "*/*"
         const val FILE_PROVIDER = "com.vornado.hqo_app_fileprovider"
    }
}
