package com.dorralio.nxtenterprise.customviews.baseui

import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.util.UUID

/**
 * The tag defaults to a fresh random UUID, so two models built with the same text still compare
 * unequal.
 */
data class SnackbarErrorWithActionModel(@StringRes val text: Int,
                                       @StringRes val actionText: Int,
                                       val duration: Int = BaseTransientBottomBar.LENGTH_INDEFINITE,
                                       val tag: UUID = UUID.randomUUID())
