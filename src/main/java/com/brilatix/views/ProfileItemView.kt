/*
 * Shows a profile row made of an optional icon and one text view that holds both a title and a
 * description, each styled with its own colour and optional typeface. XML attributes fill the
 * icon, texts and single-line flag once during construction, and fillView then lays out the icon
 * and title margin. Every public setter stores its value and calls buildAndSetText, which rebuilds
 * the whole styled string. Icon placement and the single-line flag are fixed after construction,
 * because only fillView applies them and it runs only from init.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewProfileItemBinding

class ProfileItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning these directly does not refresh the displayed text; it changes only when a setter
     * or fillView next calls buildAndSetText.
     */
    internal var titleText: String? = null
    internal var descriptionText: String? = null

    private var iconDrawable: Drawable? = null
    /**
     * Compared with == true everywhere, so null acts like false; when XML attributes are present
     * the value is replaced by the attribute, which defaults to true.
     */
    private var isSingleLine: Boolean? = false

    private var titleColor: Int = 0
    private var descriptionColor: Int = 0
    private var titleFont: Typeface? = null
    private var descriptionFont: Typeface? = null

    private val binding = ViewProfileItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Default colours are set before the attributes are read, so the first text build already uses
     * them. fillView runs only when attrs is non-null, so a view built from code alone shows
     * nothing until a setter is called.
     */
    init {
        titleColor = ContextCompat.getColor(context, R.color.new_profile_default_title_color)
        descriptionColor = ContextCompat.getColor(context, R.color.new_profile_default_subtitle_color)

        initAccessibilityProperties()
        attrs?.let {
            handleAttrs(it)
            fillView()
        }
    }

    private fun buildAndSetText() {
        // Each resolveBranch call picks one of its two lambdas from the boolean given last:
        // whether the description is empty, whether the title is null, and whether the row is
        // single-line or has no description. The candidates are the title alone, the description
        // alone, or both joined by a space or a newline.
        val text = resolveBranch({ titleText.orEmpty() },
            {
                resolveBranch({ descriptionText.orEmpty() },
                    {
                        resolveBranch({ "$titleText $descriptionText" }, { "$titleText\n$descriptionText" },
                            isSingleLine == true || descriptionText.isNullOrEmpty()
                        )
                    },
                    titleText == null
                )
            },
            descriptionText.isNullOrEmpty()
        )
        val spannableString = SpannableStringBuilder(text).apply {
            // Spans are placed by offset, with the title covering 0 to its length and the
            // description covering the rest. For title "Name" and description "Bob" joined into
            // "Name Bob", the title span is 0..4 and the description span is 4..8, so the
            // separator takes the description style. A null title gives titleSize 0, and the
            // description style then starts at 0.
            val titleSize = titleText?.length ?: 0
            val textSize = text.length
            if (!titleText.isNullOrEmpty()) {
                setSpan(
                    ForegroundColorSpan(titleColor), 0, titleSize,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                titleFont?.let {
                    setSpan(
                        TypefaceSpan(it), 0, titleSize,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            if (!descriptionText.isNullOrEmpty()) {
                setSpan(
                    ForegroundColorSpan(descriptionColor), titleSize, textSize,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                descriptionFont?.let {
                    setSpan(
                        TypefaceSpan(it), titleSize, textSize,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        // Adds fixed extra spacing between the two lines of the newline form; a multiplier of 1.0
        // leaves the normal line height unscaled.
        binding.title.setLineSpacing(resources.getDimension(R.dimen.default_quarter_margin), LINE_SPACING_MULTIPLIER)
        binding.title.text = spannableString
    }

    private fun fillView() {
        binding.newProfileItemContainer.apply {
            // LayoutParams here means LinearLayout.LayoutParams, so the cast throws if the
            // container carries another params type.
            val containerParams = layoutParams as LayoutParams
            containerParams.height = LayoutParams.WRAP_CONTENT
            layoutParams = containerParams
        }
        binding.newProfileItemContainer.invalidate()
        binding.newProfileItemContainer.requestLayout()

        // The local copy lets the nullable property be smart-cast inside the if.
        val iconDrawable = iconDrawable
        if (iconDrawable != null) {
            binding.icon.apply {
                val iconParams = layoutParams as ConstraintLayout.LayoutParams
                // In single-line mode the icon's bottom is tied to the title's bottom; otherwise
                // that constraint is cleared.
                iconParams.bottomToBottom =
                    if (isSingleLine == true) binding.title.id else ConstraintLayout.LayoutParams.UNSET
                layoutParams = iconParams
            }
            binding.icon.setImageDrawable(iconDrawable)
            binding.icon.setVisible(true)
            binding.title.apply {
                val textParams = layoutParams as ConstraintLayout.LayoutParams
                // The half margin separates the text from a visible icon; without an icon the
                // margin is reset to 0 so the text starts at the edge.
                textParams.marginStart = resources.getDimensionPixelSize(R.dimen.default_half_margin)
                layoutParams = textParams
            }
        } else {
            binding.icon.setVisible(false)
            binding.title.apply {
                val textParams = layoutParams as ConstraintLayout.LayoutParams
                textParams.marginStart = 0
                layoutParams = textParams
            }
        }
        // Sets the title again only to trigger a text build with the attribute values just read.
        setTitle(titleText)
    }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView).run {
            iconDrawable = getDrawable(R.styleable.ProfileItemView_profileIcon)
            titleText = getString(R.styleable.ProfileItemView_profileTitle)
            descriptionText = getString(R.styleable.ProfileItemView_profileDescription)
            isSingleLine = getBoolean(R.styleable.ProfileItemView_profileSingleLine, true)
            // The TypedArray must be recycled after the last read and must not be used afterwards.
            recycle()
        }
    }

    private fun initAccessibilityProperties() {
        // Describes the row to accessibility services as a Button.
        binding.root.applyAccessibilityInfo(Button::class)
    }

    fun setDescription(description: String?) {
        descriptionText = description
        buildAndSetText()
    }

    fun setDescriptionFont(font: Typeface) {
        descriptionFont = font
        buildAndSetText()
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

    companion object {
        private const val LINE_SPACING_MULTIPLIER = 1.0F
    }
}
