/*
 * Turns a Date into a label for how long ago it was, measured against the app session's clock. The
 * label is "Now", a localized minute or hour plural, or a month-and-day date. The year is added
 * once more than 365 days have passed.
 */
package com.dorralio.nxtenterprise.utils

import android.content.Context
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.lsmodules.AppSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * Durations in milliseconds. yearTime is always 365 days, with no leap day.
 */
val minute = 1000L * 60
val hour = minute * 60
val dayTime = hour * 24
val yearTime = dayTime * 365

fun Date.toTimeSinceSentString (context: Context, abbreviated: Boolean = true, useAgoWhenAbbreviated: Boolean = false): String {
  val dateHelper = AppSession.appDependencies.dateHelper
  // Elapsed milliseconds. A date in the future gives a negative value, which falls into the "Now"
  // branch.
  val timeSinceSent = (dateHelper.nowInMS - time)

  val nowCal = GregorianCalendar()
  nowCal.time = dateHelper.now

  val cal = GregorianCalendar()
  cal.time = this

  val text: String = when {
    timeSinceSent <= minute -> "Now"
    timeSinceSent <= hour -> {
      // toMinutes truncates, so 119 seconds shows as 1 minute. Exactly 60 minutes still lands
      // here.
      val count = TimeUnit.MILLISECONDS.toMinutes(timeSinceSent).toInt()
      // useAgoWhenAbbreviated only picks between the two abbreviated plurals. When abbreviated is
      // false it is ignored.
      context.resources.getQuantityString(if (abbreviated) {
        if (useAgoWhenAbbreviated) {
          R.plurals.minutes_abbreviated_ago
        } else {
          R.plurals.minutes_abbreviated
        }
      } else {
        R.plurals.minutes_ago
      }, count, count)
    }
    timeSinceSent <= dayTime -> {
      val count = TimeUnit.MILLISECONDS.toHours(timeSinceSent).toInt()
      context.resources.getQuantityString(if (abbreviated) {
        if (useAgoWhenAbbreviated) {
          R.plurals.hours_abbreviated_ago
        } else {
          R.plurals.hours_abbreviated
        }
      } else {
        R.plurals.hours_ago
      }, count, count)
    }
    // Dates less than a year old leave out the year.
    timeSinceSent <= yearTime -> SimpleDateFormat("MMM d", dateHelper.locale).format(cal.time)
    else -> SimpleDateFormat("MMM d, yyyy", dateHelper.locale).format(cal.time)
  }

  return text
}
