/*
 * Holds the title and message text for an error snackbar. The secondary constructors resolve
 * string resource ids through the application in AppSession.appDependencies, which must be
 * available when they run.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import androidx.annotation.StringRes
import com.dorralio.nxtenterprise.lsmodules.AppSession

data class SnackbarErrorModel(
    val title: String,
    val message: String
) {

  constructor(@StringRes titleRes: Int, @StringRes messageRes: Int) : this(
      AppSession.appDependencies.application.getString(titleRes),
      AppSession.appDependencies.application.getString(messageRes)
  )

  constructor(@StringRes titleRes: Int, message: String) : this(
      AppSession.appDependencies.application.getString(titleRes),
      message
  )
}
