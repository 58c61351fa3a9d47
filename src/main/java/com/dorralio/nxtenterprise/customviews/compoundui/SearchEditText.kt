/*
 * Wraps an LsEditText, inflated from a layout, with a search icon drawn on its left and a circular
 * clear button. Each text change shows or hides the clear button, retints the icon and then
 * forwards the text to the public onTextChanged callback. The keyboard's search action calls
 * onSearchClicked. Colors come from the theme getter, which reads the current theme from
 * AppSession on each access.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.zensarix.delegates.textView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.circular
import com.dorralio.nxtenterprise.customviews.baseui.LsEditText
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.customviews.setTint
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.LsTheme
import com.dorralio.nxtenterprise.lsstyles.applyStyle
import com.dorralio.nxtenterprise.lsstyles.color.constantGradient

/** A compound view comprising an [LsEditText] with a magnifying glass icon and x button */
class SearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_edit_text, this, true)

        // Sets the idle gray icon before any text exists; the text listener below switches between
        // this tint and primary(200).
        setLeftDrawableTint(theme.colors.onSurface(500))
        findViewById<LsEditText>(R.id.search_bar_edit_text).apply {
            compoundDrawablePadding = 8.dpToPx()
            setHintTextColor(theme.colors.onSurface(500))
            applyStyle(theme.textStyles.body2)
            // Blank checks ignore whitespace. Typing "a" shows the clear button and tints the icon
            // primary(200), while clearing to "  " hides the button and restores onSurface(500).
            // The outer callbacks are read when the event fires, so callers can assign them after
            // construction.
            onTextChanged = {
                this@SearchEditText.findViewById<FrameLayout>(R.id.text_box_x_icon_clickable_area).showOrHide(it.isNotBlank())
                setLeftDrawableTint(if (it.isBlank()) theme.colors.onSurface(500) else theme.colors.primary(200))
                this@SearchEditText.onTextChanged.invoke(it)
            }
            setBackgroundColor(Color.TRANSPARENT)
            setOnEditorActionListener(object :  TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes only the search action; any other action returns
                    // false and keeps its default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearchClicked()
                        return true
                    }
                    return false
                }
            })
        }


        findViewById<FrameLayout>(R.id.text_box_x_icon_clickable_area).apply {
            setOnClickListener {
                this@SearchEditText.findViewById<LsEditText>(R.id.search_bar_edit_text).setText("")
            }
            contentDescription = context.getString(R.string.acc_clear_search_text)
        }

        findViewById<FrameLayout>(R.id.text_box_x_icon_background).apply {
            // A single color is turned into a gradient and made circular, giving a solid round
            // disc behind the cross icon.
            background = (theme.colors.onSurface(500)).constantGradient().circular()
        }

        findViewById<AppCompatImageView>(R.id.text_box_x_icon).apply {
            setImageResource(R.drawable.ic_cross_white_30dp)
            // The cross is tinted with onSurface(0) so it contrasts with the onSurface(500) disc.
            this.setTint(theme.colors.onSurface(0))
        }
    }

    /**
     * Returns null if the drawable cannot be loaded, in which case no left icon is shown.
     */
    private fun getSearchIconDrawableWithTint(@ColorInt tint: Int) =
            ContextCompat.getDrawable(context, R.drawable.ic_search)?.apply {
                this.setTint(tint)
            }

    /**
     * Replaces the whole set of compound drawables at their intrinsic size, leaving top, right and
     * bottom empty.
     */
    private fun setLeftDrawableTint(@ColorInt tint: Int) {
        findViewById<LsEditText>(R.id.search_bar_edit_text).setCompoundDrawablesWithIntrinsicBounds(getSearchIconDrawableWithTint(tint), null, null, null)
    }

    /** Corresponds to the actual text entered in this cell. */
    var text: String
            by textView { findViewById<LsEditText>(R.id.search_bar_edit_text) }

    var onTextChanged: (String) -> Unit = {}

    /** Invoked when the user presses the 'Search' button on the keyboard. */
    var onSearchClicked: () -> Unit = {}

    fun setHint(hint: String) = findViewById<LsEditText>(R.id.search_bar_edit_text).setHint(hint)

    fun setHint(@StringRes hint: Int) = findViewById<LsEditText>(R.id.search_bar_edit_text).setHint(hint)

    /**
     * A computed getter with no backing field, so init can use it even though it is declared last.
     */
    val theme: LsTheme get() = AppSession.appDependencies.currentTheme
}
