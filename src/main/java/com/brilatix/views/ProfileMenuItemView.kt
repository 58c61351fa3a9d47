/*
 * Shows a profile menu row with an icon, a title, an optional description line and an optional
 * separator. The row is set up from XML attributes at inflation and updated through public
 * setters. init first applies the theme background and a touch-feedback foreground, then reads the
 * attributes and fills the views only when attributes are present. setDefaultValue decides the
 * description text by combining a passed value, a format string and the description read from XML.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ViewProfileMenuItemBinding

class ProfileMenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var iconDrawable: Drawable? = null
    private var titleText: String? = null
    private var descriptionText: String? = null
    private var defaultValue: String? = null
    private var isSeparatorVisible: Boolean = false

    private val binding = ViewProfileMenuItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Theme background and foreground are set before attributes are handled, so they also
        // apply to views created in code.
        initViewProperties()
        initAccessibilityProperties()

        attrs?.let {
            handleAttrs(it)
            fillView()
        }
    }

    private fun fillView() {
        // The icon is set as the icon view's background, not its image source, and is left
        // untouched when no icon attribute exists.
        iconDrawable?.let {
            binding.icon.background = it
        }
        binding.title.text = titleText

        setDefaultValue(defaultValue)

        // The separator is only ever made visible here, never hidden.
        if (isSeparatorVisible) {
            binding.separator.setVisible(true)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ProfileMenuItemView).run {
            iconDrawable = getDrawable(R.styleable.ProfileMenuItemView_itemIcon)
            titleText = getString(R.styleable.ProfileMenuItemView_title)
            descriptionText = getString(R.styleable.ProfileMenuItemView_description)
            defaultValue = getString(R.styleable.ProfileMenuItemView_defaultValueAttr)
            isSeparatorVisible = getBoolean(R.styleable.ProfileMenuItemView_isSeparatorVisible, false)
            recycle()
        }
    }

    private fun initAccessibilityProperties() {
        binding.root.applyAccessibilityInfo(Button::class)
    }

    private fun initViewProperties() {
        TypedValue().apply {
            // With resolveRefs true, the resolved colorBackground value in data is used as the
            // color. If the theme lacks the attribute, the platform light background color is
            // used.
            setBackgroundColor(
                if (context.theme.resolveAttribute(android.R.attr.colorBackground, this, true)) data
                else context.getColor(android.R.color.background_light)
            )
        }

        TypedValue().apply {
            // The theme's selectableItemBackground drawable becomes the foreground, giving press
            // feedback over the whole row. Nothing is set if the theme does not define it.
            if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)) {
                foreground = AppCompatResources.getDrawable(context, resourceId)
            }
        }
    }

    /**
     * Changes only the title's text color; the description keeps its own.
     */
    fun setColor(color: Int) {
        binding.title.setTextColor(color)
    }

    fun setDefaultValue(
        defaultValue: String?, applyDefaultFormat: Boolean = true, defaultPrefixValue: String? = null
    ) {
        // The description line is hidden only when both the passed value and the XML description
        // are null or blank. A later call with a value shows it again.
        if (defaultValue.isNullOrBlank() && descriptionText.isNullOrBlank()) {
            binding.description.setVisible(false)
        } else {
            // A null defaultValue falls back to the XML description, but a blank, non-null one
            // still goes through formatting.
            binding.description.text = defaultValue?.run {
                // With formatting on, a prefix selects the localized format that takes both prefix
                // and value; otherwise the plain format takes only the value. With formatting off,
                // the raw value is shown.
                val descriptionValue = if (applyDefaultFormat) {
                    defaultPrefixValue?.let {
                        context.getString(
                            R.string.default_description_format_localize,
                            defaultPrefixValue,
                            defaultValue
                        ) ?: context.getString(R.string.default_description_format, defaultValue)
                    } ?: context.getString(R.string.default_description_format, defaultValue)
                } else this

                descriptionValue ?: descriptionText
            } ?: descriptionText
            binding.description.setVisible(true)
        }
    }

    fun setFontDescription(font: Typeface) {
        binding.description.applyFont(font)
    }

    fun setFontTitle(font: Typeface) {
        binding.title.applyFont(font)
    }

    /**
     * Keeps the field in step with the shown title.
     */
    fun setTitle(title: String?) {
        titleText = title
        binding.title.text = titleText
    }
}
