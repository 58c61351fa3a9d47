/*
 * Clock and locale source, where nowInSeconds truncates, so 1999 ms gives 1.
 */
package com.dorralio.nxtenterprise.lsmodules

import java.util.Date
import java.util.Locale

interface TimeAndDate {
    val now: Date
    val locale: Locale

    val nowInMS: Long
    val nowInSeconds: Int get() = (nowInMS / 1000).toInt()
}
