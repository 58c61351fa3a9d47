/*
 * Gives any Activity a way to show an error as an LsSnackbar, taking either a title and message or
 * a SnackbarErrorModel.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.app.Activity
import com.dorralio.nxtenterprise.customviews.compoundui.alerting.LsSnackbar

fun Activity.showError(title: String, message: String) =
    LsSnackbar.make(this, title, message).show(0)

/**
 * Unpacks the model's title and message and delegates to the two-string overload, so both show
 * errors the same way.
 */
fun Activity.showError(snackbarErrorModel: SnackbarErrorModel) =
    showError(snackbarErrorModel.title, snackbarErrorModel.message)
