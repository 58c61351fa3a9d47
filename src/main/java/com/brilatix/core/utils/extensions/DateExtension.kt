/*
 * Formats and parses dates with the device locale. formatWithOffset and getTimeWithOffset add the
 * default zone's offset to the instant, on top of the zone SimpleDateFormat applies itself.
 */
package com.brilatix.core.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

fun Date.formatDateLong(): String = formatWithOffset(SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()))

fun Date.formatTime12h(): String = formatWithOffset(SimpleDateFormat("h:mm a", Locale.getDefault()))

fun Date.formatWithPattern(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * At UTC+2 the date is formatted two hours later than its plain local time.
 */
fun Date.formatWithOffset(format: SimpleDateFormat): String {
    val calendar = Calendar.getInstance()
    calendar.time = this

    // include timezone offset
    return format.format(Date(calendar.timeInMillis + calendar.timeZone.getOffset(this.time)))
}

/**
 * Gives the same shifted millis as formatWithOffset; null gives null.
 */
fun Date?.getTimeWithOffset(): Long? {
    if (this != null) {
        val calendar = Calendar.getInstance()
        return time + calendar.timeZone.getOffset(time)
    }
    return null
}

/**
 * Null, empty or blank text gives null without parsing; unparseable text is logged and gives null.
 */
fun String?.parseDate(pattern: String): Date? {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return try {
        if (!this.isNullOrBlank())
            simpleDateFormat.parse(this)
        else null
    } catch (e: ParseException) {
        Timber.e(e)
        null
    }
}
