/*
 * A banner layout whose look comes from a BannerType: each type supplies the background, icon,
 * button text color and button background, while the title, button text and button visibility are
 * kept in fields. Values come either from XML attributes, read once in init, or from
 * setBannerConfig at runtime. Both paths end in fillBanner, which pushes all current fields onto
 * the views. A banner built from code without attributes stays unfilled until setBannerConfig is
 * called.
 */
package com.brilatix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brilatix.core.R
import com.brilatix.core.databinding.ViewBannerBinding
import com.brilatix.core.utils.extensions.setVisible

class BannerView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Current state, kept so that setBannerConfig can change some values while reusing the rest.
     */
    private var bannerType: BannerType = BannerType.DEFAULT
    private var bannerTitle: String? = null
    private var bannerButton: String? = null
    private var isButtonVisible: Boolean = false
    private val binding: ViewBannerBinding

    init {
        // Inflates straight into this view with attachToRoot true and binds against this, so the
        // layout's views become children of the banner itself.
        LayoutInflater.from(context).inflate(R.layout.view_banner, this, true)
        binding = ViewBannerBinding.bind(this)
        // The same half padding is applied on all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.default_half_padding)
        setPadding(padding, padding, padding, padding)
        // Attributes are only read and applied when the view comes from XML; otherwise the fields
        // keep their defaults and are not drawn yet.
        attrs?.let {
            handleAttrs(it)
            fillBanner()
        }
    }

    /**
     * Each parameter defaults to the current field, so callers can pass only what changes; a null
     * stored title or button text becomes an empty string.
     */
    fun setBannerConfig(
        type: BannerType = bannerType,
        title: String = bannerTitle ?: "",
        buttonText: String = bannerButton ?: "",
        buttonVisible: Boolean = isButtonVisible
    ) {
        bannerType = type
        bannerTitle = title
        bannerButton = buttonText
        isButtonVisible = buttonVisible
        fillBanner()
    }

    fun setBannerButtonClickListener(listener: OnClickListener?) {
        // Passing null removes any existing listener.
        binding.bannerButton.setOnClickListener(listener)
    }

    private fun fillBanner() {
        // Rewrites every view from the fields each time, not just the ones that changed.
        background = ContextCompat.getDrawable(context, bannerType.background)
        binding.bannnerTitle.text = bannerTitle
        binding.bannerIcon.setImageResource(bannerType.icon)

        binding.bannerButton.apply {
            text = bannerButton
            setTextColor(ContextCompat.getColor(context, bannerType.textColor))
            background = ContextCompat.getDrawable(context, bannerType.buttonBackground)
            // Uses setVisible, so a hidden button is GONE and takes no space.
            setVisible(isButtonVisible)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val styledAttr = context.obtainStyledAttributes(
            attrs,
            R.styleable.BannerView
        )
        bannerTitle = styledAttr.getString(R.styleable.BannerView_bannerTitle)
        bannerButton = styledAttr.getString(R.styleable.BannerView_bannerButton)
        isButtonVisible = styledAttr.getBoolean(R.styleable.BannerView_bannerButtonVisible, false)
        // The attribute is read as an int and used as an ordinal, so the order of the enum entries
        // must match the values the attribute defines; DEFAULT applies when the attribute is
        // missing.
        val bannerTypeIndex = styledAttr.getInt(R.styleable.BannerView_bannerType, BannerType.DEFAULT.ordinal)
        bannerType = BannerType.values()[bannerTypeIndex]
        // Recycled only after every value has been read; the styled attributes must not be used
        // afterwards.
        styledAttr.recycle()
    }

    /**
     * Maps each banner kind to its drawable and color resources, which fillBanner resolves against
     * the context each time it runs.
     */
    enum class BannerType(
            @DrawableRes val background: Int,
            @DrawableRes val icon: Int,
            @ColorRes val textColor: Int,
            @DrawableRes val buttonBackground: Int
    ) {
        DEFAULT(
                background = R.drawable.bg_banner_default,
                icon = R.drawable.ic_banner_default,
                textColor = R.color.banner_default_text_color,
                buttonBackground = R.drawable.bg_banner_button_default
        ),
        WARNING(
                background = R.drawable.bg_banner_warning,
                icon = R.drawable.ic_banner_warning,
                textColor = R.color.banner_warning_text_color,
                buttonBackground = R.drawable.bg_banner_button_warning
        ),
        SUCCESS(
                background = R.drawable.bg_banner_success,
                icon = R.drawable.ic_banner_success,
                textColor = R.color.banner_success_text_color,
                buttonBackground = R.drawable.bg_banner_button_success
        ),
        INFO(
                background = R.drawable.bg_banner_info,
                icon = R.drawable.ic_banner_info,
                textColor = R.color.banner_info_text_color,
                buttonBackground = R.drawable.bg_banner_button_info
        )
    }
}
