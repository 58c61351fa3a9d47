/*
 * Shows a card with an optional icon next to one text view that holds a title and an optional
 * description, each with its own color and optional font applied as spans. Construction inflates
 * the layout, loads the default colors and, only when XML attributes are given, reads the icon,
 * texts and single-line flag and lays out the icon and title. Every public text setter changes one
 * stored value and rebuilds the whole spanned string from all stored values, so earlier settings
 * persist and the setters can be called in any order. Icon placement is set only from attributes;
 * afterwards only the text and the icon tint change.
 */
package com.brilatix.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewNewProfileItemBinding

class NewProfileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ViewNewProfileItemBinding
    private var iconDrawable: Drawable? = null
    /**
     * Internal, so other code in the module can assign these directly, but direct assignment does
     * not rebuild the displayed text until a setter or fillView runs.
     */
    internal var descriptionText: String? = null
    internal var titleText: String? = null
    private var descriptionFont: Typeface? = null
    private var titleFont: Typeface? = null
    /**
     * Both zeros are placeholders that init replaces with the default title and subtitle colors
     * before any text is built.
     */
    private var titleColor = 0
    private var descriptionColor = 0
    /**
     * Stays false for a view built without attributes; handleAttrs sets it and defaults it to true
     * when the XML omits the attribute.
     */
    private var isSingleLine: Boolean? = false

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_new_profile_item,
            this
        )

        // Binding to the card itself works because inflate has just attached the layout's views to
        // this.
        val binding = ViewNewProfileItemBinding.bind(this)
        this.binding = binding

        titleColor = ContextCompat.getColor(
            context,
            R.color.new_profile_default_title_color
        )
        descriptionColor = ContextCompat.getColor(context, R.color.new_profile_default_subtitle_color)

        initAccessibilityProperties()

        // fillView runs only when attributes exist, so a view created in code keeps the layout's
        // own icon visibility and title margin.
        attrs?.let {
            handleAttrs(it)
            fillView()
        }
    }

    private fun fillView() = binding.run {
        // The cast needs the container's parent to be a FrameLayout, as CardView is; forcing
        // wrap-content height lets the card grow with multi-line text.
        newProfileItemContainer.layoutParams = (newProfileItemContainer.layoutParams as FrameLayout.LayoutParams).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        newProfileItemContainer.invalidate()
        newProfileItemContainer.requestLayout()
        if (iconDrawable != null) {
            icon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // In single-line mode the icon's bottom is tied to the title's bottom; otherwise
                // that bottom constraint is cleared.
                bottomToBottom = if (isSingleLine == true) title.id else ConstraintLayout.LayoutParams.UNSET
            }
            icon.setImageDrawable(iconDrawable)
            icon.setVisible(true)
            title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }
        } else {
            icon.setVisible(false)
            title.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = 0 }
        }
        // Builds and shows the spanned text from the values that handleAttrs just read.
        setTitle(titleText)
    }

    private fun handleAttrs(attrs: AttributeSet) = context.obtainStyledAttributes(
        attrs,
        R.styleable.NewProfileItemView
    ).run {
        iconDrawable = getDrawable(R.styleable.NewProfileItemView_profileItemIcon)
        titleText = getString(R.styleable.NewProfileItemView_profileItemTitle)
        descriptionText = getString(R.styleable.NewProfileItemView_profileItemDescription)
        isSingleLine = getBoolean(R.styleable.NewProfileItemView_profileItemSingleLine, true)
        // Releases the TypedArray, so every attribute must be read before this call.
        recycle()
    }

    private fun initAccessibilityProperties() =
        applyAccessibilityInfo(
            Button::class
        )

    fun setDescription(description: String?) {
        descriptionText = description
        buildAndSetText()
    }

    fun setDescriptionColor(descriptionColor: Int) {
        this.descriptionColor = descriptionColor
        buildAndSetText()
    }

    fun setDescriptionFont(font: Typeface) {
        descriptionFont = font
        buildAndSetText()
    }

    fun setImageTintColor(tintColor: Int) {
        // Tints only the drawable the icon holds at call time, so call it after the icon is set; a
        // drawable set later is not tinted by this call.
        DrawableCompat.setTintList(binding.icon.drawable, ColorStateList.valueOf(tintColor))
    }

    fun setTitle(title: String?) {
        titleText = title
        buildAndSetText()
    }

    fun setTitleColor(titleColor: Int) {
        this.titleColor = titleColor
        buildAndSetText()
    }

    fun setTitleFont(font: Typeface) {
        titleFont = font
        buildAndSetText()
    }

    private fun buildAndSetText() {
        // Title alone, or title and description joined by a space (single line) or a line break
        val displayText = resolveBranch(
            { titleText ?: "" },
            {
                resolveBranch(
                    { "${titleText ?: ""} ${descriptionText}" },
                    { "${titleText ?: ""}\n${descriptionText}" },
                    isSingleLine == true || descriptionText.isNullOrEmpty()
                )
            },
            descriptionText.isNullOrEmpty()
        )

        val spannableText = SpannableStringBuilder(displayText)
        // The title span always starts at 0 and ends at the title length, because the title always
        // leads the built string.
        if (!titleText.isNullOrEmpty()) {
            val titleTextColorSpan = ForegroundColorSpan(titleColor)
            spannableText.setSpan(
                titleTextColorSpan,
                0,
                titleText?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            titleFont?.let {
                val titleTypeFaceSpan = TypefaceSpan(it)
                spannableText.setSpan(titleTypeFaceSpan, 0, titleText?.length ?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        if (!descriptionText.isNullOrEmpty()) {
            val descriptionTextColorSpan = ForegroundColorSpan(descriptionColor)
            // The description span starts at the title length, so it also colors the separator:
            // for "Name Bob" the title span covers 0 to 4 and this one 4 to 8, space included.
            // With no title it starts at 0 and covers everything.
            spannableText.setSpan(
                descriptionTextColorSpan,
                (titleText?.length ?: 0),
                displayText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            descriptionFont?.let {
                val descriptionTypeFaceSpan = TypefaceSpan(it)
                spannableText.setSpan(
                    descriptionTypeFaceSpan,
                    (titleText?.length ?: 0),
                    displayText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        // Adds a quarter-margin gap between lines, which matters when the title and description
        // are split by a line break; the 1.0 multiplier keeps the font's own line height.
        binding.title.setLineSpacing(resources.getDimension(R.dimen.default_quarter_margin), LINE_SPACING_MULTIPLIER)
        binding.title.text = spannableText
    }

    companion object {
        private const val LINE_SPACING_MULTIPLIER = 1.0f
    }
}
