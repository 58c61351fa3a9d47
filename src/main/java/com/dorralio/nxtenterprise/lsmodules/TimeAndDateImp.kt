/*
 * Each read of now creates a fresh Date, and locale follows the context's current configuration.
 */
package com.dorralio.nxtenterprise.lsmodules

import android.content.Context
import java.util.Date
import java.util.Locale

class TimeAndDateImp(val context: Context): TimeAndDate {

    override val now get() = Date()
    override val nowInMS get() = now.time
    override val locale: Locale get() = context.resources.configuration.locale
}
