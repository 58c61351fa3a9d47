package com.dorralio.nxtenterprise.customviews.compoundui.alerting

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * @see LsSnackbar
 */
class LsSnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr)
