/*
 * Describes one dialog by string resource IDs and callbacks. The displayer drops any title,
 * message or button whose string resolves empty.
 */
package com.dorralio.nxtenterprise.displayui

import androidx.annotation.StringRes

import com.dorralio.nxtenterprise.R

data class AlertData(
    @StringRes val title: Int = R.string.not_used,
    @StringRes val message: Int,
    val positiveClick: () -> Unit = {},
    val negativeClick: () -> Unit = {},
    val onCloseListener: () -> Unit = {},
    @StringRes val positiveText: Int = R.string.ok,
    @StringRes val negativeText: Int = R.string.close
)
