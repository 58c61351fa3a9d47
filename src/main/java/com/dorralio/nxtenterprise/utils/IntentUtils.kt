/*
 * Checks whether any activity resolves the intent before a caller tries to start it.
 */
package com.dorralio.nxtenterprise.utils

import android.content.Context
import android.content.Intent

object IntentUtils {
  @JvmStatic
  fun canHandleIntent(context: Context, intent: Intent)
    = intent.resolveActivity(context.packageManager) != null
}
