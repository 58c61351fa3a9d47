/*
 * Builds a toolbar by inflating R.layout.ls_toolbar into itself and styling its title, background
 * and left and right icons from the current LsToolbarTheme and LsStyles. The theme starts as DARK;
 * setTheme stores a new one and runs init() again, which throws away and re-inflates the child
 * views. Icon resources are kept in fields so init() can restore them, but title text and click
 * listeners live only on the inflated views, so they should be set after any setTheme call.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsToolbarText
import com.dorralio.nxtenterprise.lsstyles.LsStyles

class LsToolbar @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var theme: LsToolbarTheme = LsToolbarTheme.DARK
    /**
     * Resource ids of the last icons set, null until a setter runs; displayImages() uses them
     * after each re-inflation.
     */
    private var leftDrawable: Int? = null
    private var rightDrawable: Int? = null

    init {
        init()
    }

    /**
     * Re-applies icons remembered from earlier calls, because init() inflates the layout again
     * when the theme changes; a back arrow is chosen again for the current theme.
     */
    private fun displayImages() {
        leftDrawable?.let { if (it == R.drawable.white_back_arrow || it == R.drawable.black_back_arrow) setImageLeftToBack() else setImageLeft(it) }
        rightDrawable?.let { setImageRight(it) }
    }

    private fun setToolbarBackgroundColor() {
        // Only LIGHT paints the background; DARK keeps whatever the layout itself defines.
        if (theme is LsToolbarTheme.LIGHT) {
            (findViewById<RelativeLayout>(R.id.toolbar_background)).setBackgroundColor((LsStyles.colors.lightBackground))
        }
    }

    private fun setupTitleText() {
        when (theme) {
            is LsToolbarTheme.LIGHT -> (findViewById<LsToolbarText>(R.id.toolbar_text))
                .setTextColor(LsStyles.textStyles.textDarkGrey)
            is LsToolbarTheme.DARK -> (findViewById<LsToolbarText>(R.id.toolbar_text)).setTextColor(LsStyles.textStyles.whiteTextColor)
        }
        (findViewById<LsToolbarText>(R.id.toolbar_text)).setTextSize(TypedValue.COMPLEX_UNIT_SP, LsStyles.textStyles.textSize)
    }

    fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Replaces any earlier copy with the inflated views as children of this toolbar.
        removeAllViews()
        // With attachToRoot true the views become direct children of this FrameLayout, so the
        // findViewById lookups below and in the setters find them.
        inflater.inflate(R.layout.ls_toolbar, this, true)
        // Styling must follow inflation because each step looks up the freshly inflated views.
        setupTitleText()
        setToolbarBackgroundColor()
        displayImages()
    }

    fun setImageLeft(@DrawableRes image: Int) {
        (findViewById<AppCompatImageView>(R.id.icon_left)).setImageResource(image)
        leftDrawable = image
    }

    fun setImageLeftToBack() {
        val image: Int
        // For example, DARK gives white_back_arrow, and LIGHT or any other theme gives
        // black_back_arrow.
        when (theme) {
            is LsToolbarTheme.DARK -> image = R.drawable.white_back_arrow
            else -> image = R.drawable.black_back_arrow
        }
        (findViewById<AppCompatImageView>(R.id.icon_left)).setImageResource(image)
        // Remembered so displayImages() can put the arrow back, in the new theme's colour, after the
        // next init().
        leftDrawable = image
    }

    fun setImageRight(@DrawableRes image: Int) {
        (findViewById<AppCompatImageView>(R.id.icon_right)).setImageResource(image)
        rightDrawable = image
    }

    /**
     * The listener is not stored, so the next init() drops it along with the old views.
     */
    fun setLeftOnClickListener(listener: (View) -> Unit) {
        (findViewById<AppCompatImageView>(R.id.icon_left)).setOnClickListener(listener)
    }

    fun setRightOnClickListener(listener: (View) -> Unit) {
        (findViewById<AppCompatImageView>(R.id.icon_right)).setOnClickListener(listener)
    }

    fun setTheme(lsToolbarTheme: LsToolbarTheme) {
        this.theme = lsToolbarTheme
        // Re-inflates even when the theme is unchanged.
        init()
    }

    fun setTitleText(text: String) {
        // Not stored either, so the title is lost on the next init().
        val view: TextView = findViewById<LsToolbarText>(R.id.toolbar_text)
        view.text = text
    }
}
