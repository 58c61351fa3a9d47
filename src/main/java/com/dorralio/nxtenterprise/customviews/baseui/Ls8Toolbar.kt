/*
 * Extends a MaterialToolbar with a minimum height, a themed background, a title cut to 25
 * characters and centered on the screen, a tinted navigation icon with its own click callback, and
 * an optional proceed action inflated from a menu. The navigation icon, proceed button and title
 * views are found by type each time they are read, so each is null until the toolbar has created
 * that view. The proceed enabled flag is stored so setProceedText can reapply it to a newly styled
 * button.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.accessibility.hideForAccessibility
import com.dorralio.nxtenterprise.customviews.LsViewUtils
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.children
import com.dorralio.nxtenterprise.customviews.descendants
import com.dorralio.nxtenterprise.customviews.textWidth
import com.dorralio.nxtenterprise.customviews.setTint
import com.dorralio.nxtenterprise.utils.getThemeColor

class Ls8Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        MaterialToolbar(context, attrs, defStyleAttr) {

    init {
        minimumHeight = 48.dpToPx()
        setBackgroundColor(context.getThemeColor(R.attr.background50))

        hideForAccessibility()
    }

    private fun centerTitleTextView() {
        (titleTextView)?.run {
            val width = this.textWidth

            // Centering uses the screen width, not the toolbar width: a 1080 px screen and a 300
            // px text give left 390 and right 690.
            left = ((LsViewUtils.screenWidth - width) / 2)
            right = ((LsViewUtils.screenWidth + width) / 2)
        }
    }

    /**
     * Takes the first direct child of type AppCompatImageButton, or null if there is none.
     */
    private val navigationIconImageView: ImageView?
        get() = this.children.firstOrNull { it is AppCompatImageButton } as AppCompatImageButton?

    val proceedButton: TextView?
        get() = this.descendants.firstOrNull { it is ActionMenuItemView } as ActionMenuItemView?

    val titleTextView: TextView?
        get() {
            val textView =
                    this.descendants.firstOrNull { it is AppCompatTextView } as AppCompatTextView?
            return if (textView != proceedButton) {  // Returns the first AppCompatTextView unless it is the proceedButton, which is an AppCompatTextView too
                textView
            } else {
                null
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-centers after every layout, because super.onLayout places the title by the toolbar's
        // own rules and overwrites the bounds set earlier.
        centerTitleTextView()
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)

        // This runs after the super call because the icon view is looked up only after the base
        // toolbar has set the icon.
        navigationIconImageView?.run {
            setTint(context.getThemeColor(R.attr.onBackground900))
            setOnClickListener { onNavigationIconClicked() }

            (layoutParams as Toolbar.LayoutParams).run {
                gravity = Gravity.CENTER_VERTICAL
                // The modified params are assigned back so that setLayoutParams applies the new
                // gravity.
                layoutParams = this
            }
        }
    }

    var onNavigationIconClicked: () -> Unit = {}

    private var proceedEnabled = false // will be set by the setter
    var onProceedClicked: () -> Unit = {}

    fun setNavigationIconRes(@DrawableRes icon: Int) {
        setNavigationIcon(ContextCompat.getDrawable(context, icon))
    }

    fun setProceedEnabled(enabled: Boolean) {
        proceedEnabled = enabled

        proceedButton?.run {
            setTextColor(context.getThemeColor(if (enabled) R.attr.primary200 else R.attr.onBackground600))

            isEnabled = enabled
        }
    }

    fun setProceedText(@StringRes proceedText: Int) {
        if (proceedButton == null) {
            inflateMenu(R.menu.ls8_toolbar_menu)
        }

        proceedButton?.run {
            setText(proceedText)
            setTextAppearance(R.style.TextAppearance_LS_Body1_Strong)
            isAllCaps = false

            setOnClickListener {
                onProceedClicked()
            }
        }

        // setTextAppearance above can replace the text color, so the stored enabled state is
        // applied again.
        setProceedEnabled(proceedEnabled)

        // The description is set on the toolbar itself, not on the proceed button.
        contentDescription = context.getString(proceedText)
    }

    override fun setTitle(title: CharSequence?) {
        // A title longer than 25 characters keeps its first 22 characters and gains "...", so a
        // 30-character title becomes 25 characters; in this branch coerceAtMost never changes the
        // bound.
        super.setTitle(title?.let { trimMessage ->
            if (trimMessage.length <= LS8_TOOLBAR_TITLE_MAX_LENGTH) trimMessage.toString()
            else buildString {
                append(
                        trimMessage.substring(
                                0,
                                (LS8_TOOLBAR_TITLE_MAX_LENGTH - "...".length).coerceAtMost(
                                        trimMessage.length
                                )
                        )
                )
                append("...")
            }
        })
        titleTextView?.run {
            setTextAppearance(R.style.TextAppearance_LS_Body1_Strong)
            setTextColor(context.getThemeColor(R.attr.onSurface900))
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // The centering is posted so it runs on a later pass, after this style change has been
            // applied.
            post { centerTitleTextView() }
        }
    }

    fun useBackNavigation() {
        setNavigationIconRes(R.drawable.black_back_arrow)
        setNavigationContentDescription(R.string.acc_back)
    }

    fun useCloseNavigation() {
        setNavigationIconRes(R.drawable.ls_ic_close_24dp)
        setNavigationContentDescription(R.string.acc_close)
    }

    companion object {
        private const val LS8_TOOLBAR_TITLE_MAX_LENGTH = 25
    }

}
