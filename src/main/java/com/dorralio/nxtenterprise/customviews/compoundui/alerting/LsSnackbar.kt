/*
 * Builds a Material transient bottom bar whose content is inflated from ls_alert_dialog and hosted
 * in the activity's content FrameLayout. Motion comes from LsSnackbarAnimator. make fills in the
 * title, message and dismiss area, paints the gradient and returns the bar without showing it.
 * Callers then call show, optionally passing a duration such as LENGTH_LONG.
 */
package com.dorralio.nxtenterprise.customviews.compoundui.alerting

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.descendants
import com.dorralio.nxtenterprise.customviews.baseui.LsTextView
import com.dorralio.nxtenterprise.customviews.baseui.setBackgroundToGradient
import com.dorralio.nxtenterprise.lsstyles.LsStyles

/**
 *  Snackbar for toast-like notifications.
 */
class LsSnackbar private constructor(snackbarParent: ViewGroup, val content: LsSnackbarView) :
        BaseTransientBottomBar<LsSnackbar>(snackbarParent, content, LsSnackbarAnimator(content)) {

    fun show(duration: Int) {
        // The duration must be set before show so the bar uses it for this display.
        setDuration(duration)
        show()
    }

    companion object {

        // TODO: Support mobius (dark / light text color) and custom styles for different types of
        // snackbars (e.g. critical, error, warning)
        fun make(activity: Activity, title: String, message: String,
                 @ColorInt startColor: Int = LsStyles.colors.charizardStart,
                 @ColorInt endColor: Int = LsStyles.colors.charizardEnd): LsSnackbar {

            val contentParent = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)

            // Inflated without attaching, because the base bar adds the view itself. The cast
            // throws if the layout's root is not an LsSnackbarView.
            val content = LayoutInflater.from(contentParent.context)
                    .inflate(R.layout.ls_alert_dialog, contentParent, false)
                    as LsSnackbarView

            val lsSnackbar = LsSnackbar(contentParent, content)

            // Clears focusability on every element of content.descendants; accessibility is then
            // switched on explicitly for the title, message and dismiss area.
            content.descendants.forEach { it.isFocusable = false }

            // Strips the base bar's own padding and background so that only the content's gradient
            // is visible.
            lsSnackbar.view.setPadding(0, 0, 0, 0)
            lsSnackbar.view.setBackgroundColor(Color.TRANSPARENT)

            with(lsSnackbar.content) {
                findViewById<LsTextView>(R.id.ls_snackbar_title).apply {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    text = title
                    setTextColor(LsStyles.textStyles.whiteTextColor)
                    typeface = LsStyles.textStyles.avenirBlack(this.context)
                }

                findViewById<LsTextView>(R.id.ls_snackbar_message).apply {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    text = message
                    typeface = LsStyles.textStyles.avenir(this.context)
                    setTextColor(LsStyles.textStyles.whiteTextColor)
                }

                findViewById<FrameLayout>(R.id.ls_snackbar_dismiss_clickable_area).apply {
                    setOnClickListener {
                        // Dismisses the same bar instance captured from the enclosing make call.
                        lsSnackbar.dismiss()
                    }

                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    contentDescription = this.context.getString(R.string.acc_close_alert)
                }

                setBackgroundToGradient(startColor, endColor)
            }

            return lsSnackbar
        }

        /**
         * Re-exports the base class constant so callers can pass it to show(duration) without
         * importing BaseTransientBottomBar.
         */
        const val LENGTH_LONG = BaseTransientBottomBar.LENGTH_LONG

    }

}
