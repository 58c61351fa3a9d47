/*
 * Feeds a horizontal carousel of promoted home posts, choosing one of four item layouts for each
 * post. Posts whose source type is CLIENT_APP are drawn as a themed welcome tile from the
 * ThemeEntity and the strings map, and all other posts are drawn from their own title, subtitle,
 * image and start date. Before a list is handed to the base adapter, it is padded at both ends so
 * the carousel can wrap around. Every holder shares one hint hook that onBindViewHolder calls with
 * whether the padded list has two or more entries.
 */
package com.brilatix.modules.home.adapter.promoted

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.formatWithOffset
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemPromotedPostBinding
import com.brilatix.databinding.ItemPromotedWelcomePostImageTitleBinding
import com.brilatix.databinding.ItemPromotedWelcomePostImageTitleFixedSizeBinding
import com.brilatix.databinding.ItemPromotedWelcomePostTextTitleBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.HomeContentSourceTypeEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.utils.extensions.createGradientDrawable
import com.brilatix.utils.extensions.tintBitmap
import com.brilatix.utils.themeprovider.ThemeProvider
import com.brilatix.utils.themeprovider.ThemeProviderFactory
import com.brilatix.views.TextDrawable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Template that a bare image path is put into with String.format when it is not already a valid
 * URL.
 */
private const val IMAGE_LINK = "https://images.example/%s"
/**
 * Pattern for timestamps such as 2020-01-31T09:05:00.000Z; the trailing Z is a quoted literal in
 * the pattern, not a zone field.
 */
private const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * Keys looked up in the strings map; a missing key or a null map gives an empty text.
 */
private const val HOME_PROMO_POSTS_SWIPE_HINT = "home_screen_multiple_promo_posts_hint"
private const val HOME_PROMO_POSTS_ALT_TEXT = "home_screen_welcome_post_alt_text"

/**
 * Adapter for CategoryInfoEntity posts. Clicks are reported only by regular post tiles, which pass
 * the item together with their image view and its transition name.
 */
class PromotedPostsAdapter(
    private val onItemClickListener: (CategoryInfoEntity, Map<View, String>) -> Unit,
    private val strings: Map<String, String>?,
    private val theme: ThemeEntity?,
    themeProvider: ThemeProviderFactory?
) : BaseAdapter<CategoryInfoEntity>(
    PROMOTED_POSTS_DIFF
) {

    /**
     * The factory argument is stored as its ThemeProvider type; only the image-title welcome
     * holders receive it.
     */
    private val themeProvider: ThemeProvider? = themeProvider

    companion object {
        /**
         * Compares posts by uuid for identity and by whole-item equality for content. Because of
         * the padding in submitList, the copies at both ends share a uuid with the posts they
         * repeat.
         */
        private val PROMOTED_POSTS_DIFF = object : DiffUtil.ItemCallback<CategoryInfoEntity>() {
            override fun areItemsTheSame(
                oldItem: CategoryInfoEntity,
                newItem: CategoryInfoEntity
            ): Boolean = oldItem.uuid == newItem.uuid

            // Contents are judged by equality of the whole item, so an item that keeps its uuid
            // is rebound when its other fields change.
            override fun areContentsTheSame(
                oldItem: CategoryInfoEntity,
                newItem: CategoryInfoEntity
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The hint rule uses itemCount of the padded list, so one post gives 1 and hides the hint,
     * while two posts give 4 and show it. The safe cast means that a holder of any other type is
     * left alone.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<CategoryInfoEntity>, position: Int) {
        (holder as? BasePromotedPostsAdapterViewHolder)?.setHintVisible(itemCount >= 2)
        super.onBindViewHolder(holder, position)
    }

    /**
     * The view type is the ordinal of the post's source type, so onCreateViewHolder can compare it
     * with CLIENT_APP.ordinal.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).sourceTypeEntity.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CategoryInfoEntity> {
        // The branches are checked in order: a non-empty theme headerTitle wins over the image
        // layouts for CLIENT_APP posts. Each holder gets its layout once, when it is created,
        // based on the theme and itemCount at that moment.
        return when {
            HomeContentSourceTypeEntity.CLIENT_APP.ordinal == viewType &&
                    !theme?.headerTitle.isNullOrEmpty() -> {
                PromotedWelcomePostsTextTitleAdapterViewHolder(
                    ItemPromotedWelcomePostTextTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    strings,
                    theme
                )
            }
            // With two or more entries in the current list, a CLIENT_APP post uses the image-title
            // layout. Below that it falls through to the fixed-size variant.
            HomeContentSourceTypeEntity.CLIENT_APP.ordinal == viewType && itemCount >= 2 -> {
                PromotedWelcomePostsImageTitleAdapterViewHolder(
                    WelcomePromotedPostsImageTitleViewHolder.from(
                        ItemPromotedWelcomePostImageTitleBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ),
                    strings,
                    theme,
                    themeProvider
                )
            }
            // With fewer than two entries, the fixed-size layout is used. It is adapted into the
            // same WelcomePromotedPostsImageTitleViewHolder, so one holder class binds both
            // layouts.
            HomeContentSourceTypeEntity.CLIENT_APP.ordinal == viewType -> {
                PromotedWelcomePostsImageTitleAdapterViewHolder(
                    WelcomePromotedPostsImageTitleViewHolder.from(
                        ItemPromotedWelcomePostImageTitleFixedSizeBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ),
                    strings,
                    theme,
                    themeProvider
                )
            }
            else -> {
                // Any non-CLIENT_APP source type falls here. This is the only holder that gets the
                // click listener.
                PromotedPostsAdapterViewHolder(
                    ItemPromotedPostBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onItemClickListener = onItemClickListener,
                    strings = strings
                )
            }
        }
    }

    /**
     * Example: [A, B, C] becomes [C, A, B, C, A], which is five entries. [A] stays [A], and null
     * becomes an empty list.
     */
    override fun submitList(list: List<CategoryInfoEntity>?) {
        // With several posts the last one is put in front and the first one at the end
        val targetList = list?.let {
            resolveBranch(
                showTrue = { listOf(it.last()) + (it + listOf(it.first())) },
                showFalse = { it },
                condition = it.size >= 2
            )
        } ?: emptyList()

        super.submitList(targetList)
    }

    /**
     * Common parent that lets onBindViewHolder set the hint on any holder of this adapter without
     * knowing its layout.
     */
    abstract class BasePromotedPostsAdapterViewHolder(itemView: View) :
        BaseViewHolder<CategoryInfoEntity>(itemView) {

        abstract fun setHintVisible(isVisible: Boolean)
    }

    class PromotedPostsAdapterViewHolder(
        private val binding: ItemPromotedPostBinding,
        internal val onItemClickListener: (CategoryInfoEntity, Map<View, String>) -> Unit,
        private val strings: Map<String, String>?,
    ) : BasePromotedPostsAdapterViewHolder(binding.root) {

        /**
         * Binds a regular post from the item's own fields. It rebuilds the click listener on every
         * bind, so the callback always receives the item currently shown.
         */
        override fun bind(item: CategoryInfoEntity) {
            binding.promoTileContainer.setOnClickListener {
                // The map pairs the image view with its transitionName, so the receiver can match
                // that view by name.
                onItemClickListener(
                    item,
                    mapOf(
                        binding.promoTileImage to
                                binding.promoTileImage.transitionName
                    )
                )
            }
            // A null title skips this block, so the title view keeps its earlier text and
            // visibility. A blank title hides the view.
            item.title?.let { title ->
                with(binding.promoTileTitle) {
                    text = title
                    setVisible(title.isNotBlank())
                }
            }

            (item.subTitle ?: "").let { title ->
                with(binding.promoTileDescription) {
                    // A null subtitle is treated as empty, which hides the description view.
                    text = title
                    setVisible(title.isNotBlank())
                }
            }

            with(binding.root) {
                // A valid URL is kept and anything else is put into IMAGE_LINK. For example, an
                // imageUrl of "a.jpg" becomes IMAGE_LINK with "a.jpg" in place of %s. The next
                // step runs the same check on that result. A null imageUrl skips the whole block,
                // leaving the image view's visibility and contentDescription unchanged.
                item.imageUrl?.let { url ->
                    if (URLUtil.isValidUrl(url)) url else IMAGE_LINK.format(url)
                }?.let { url ->
                    if (URLUtil.isValidUrl(url)) url else IMAGE_LINK.format(url)
                }?.let { imageUrl ->
                    with(binding.promoTileImage) {
                        // The image is loaded and shown only if the resolved string is non-empty
                        // and passes URLUtil.isValidUrl; otherwise it is hidden.
                        imageUrl.takeIf {
                            it.isNotEmpty() && URLUtil.isValidUrl(it)
                        }?.let { url ->
                            loadImage(
                                url = url,
                                radius = context.resources.getDimension(
                                    R.dimen.default_none_margin
                                ).toInt(),
                                roundedArea = CustomViewOutlineProvider.RoundedArea.BOTTOM,
                                placeholder = R.drawable.loading_image_progress_medium
                            )
                            setVisible(true)
                        } ?: run {
                            setVisible(false)
                        }
                        // A null alt text becomes an empty description.
                        contentDescription = item.imageAltText.orEmpty()
                    }
                }
            }

            // Local helper shared by both paths that have no date to show: the flag is off, or
            // neither timestamp parses.
            fun hideStartDateBadge() {
                binding.promoTileCalendar.setVisible(false)
            }

            // A null displayCalendarIcon counts as false and hides the badge.
            if (item.displayCalendarIcon == true) {
                // startAt is used first; displayStartAt is used only when startAt does not parse.
                val startDate = item.startAt
                    .parseDate(ISO_DATE_FORMAT)
                    ?: item.displayStartAt.parseDate(ISO_DATE_FORMAT)

                startDate?.run {
                    binding.promoTileCalendar.setVisible(true)
                    // The month is the default-locale abbreviation from the "MMM" pattern, such as
                    // "Jan" in English.
                    binding.promoTileCalendarMonth.text = formatWithOffset(
                        SimpleDateFormat("MMM", Locale.getDefault())
                    )

                    // The two-digit day is turned into an index into the suffixes array. For
                    // example, "07" becomes 7 and reads array[7], and that value fills the
                    // home_content_date string next to "07".
                    val array = binding.root.context.resources.getStringArray(R.array.suffixes)
                    val date = formatWithOffset(SimpleDateFormat("dd", Locale.getDefault()))
                    binding.promoTileCalendarDate.text = binding.root.context.getString(
                        R.string.home_content_date, date, array[date.toInt()]
                    )
                } ?: hideStartDateBadge()
            } else {
                hideStartDateBadge()
            }
        }

        /**
         * In this layout the hint flag toggles the description view, the same view that bind shows
         * or hides from the subtitle.
         */
        override fun setHintVisible(isVisible: Boolean) {
            binding.promoTileDescription.setVisible(isVisible)
        }
    }

    class PromotedWelcomePostsImageTitleAdapterViewHolder(
        private val viewHolder: WelcomePromotedPostsImageTitleViewHolder,
        private val strings: Map<String, String>?,
        private val theme: ThemeEntity?,
        private val themeProvider: ThemeProvider?
    ) : BasePromotedPostsAdapterViewHolder(viewHolder.root) {

        /**
         * Binds the image-title welcome tile only from theme, strings and themeProvider; the
         * item's own fields are not read.
         */
        override fun bind(item: CategoryInfoEntity) {
            with(viewHolder) {
                // setup hint
                swipeHint.run {
                    // The hint background comes from the theme provider when there is one;
                    // otherwise a fixed indicator color is used.
                    if (themeProvider != null) {
                        background = themeProvider.getPlaceholderDrawable()
                    } else {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.home_screen_v4_carousel_indicator_selected_dot_color
                            )
                        )
                    }
                    alpha = 0.8f
                }

                // setup hint text from theme
                val colorStringFromTheme = theme?.textColor?.let {
                    Color.parseColor(it)
                } ?: Color.WHITE

                swipeHintText.run {
                    setTextColor(colorStringFromTheme)
                    text = strings?.get(HOME_PROMO_POSTS_SWIPE_HINT) ?: ""
                }

                swipeHint.run {
                    // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is known before
                    // layout. Half of it becomes the corner radius, so a 40 px hint gets a 20 px
                    // radius and fully rounded ends.
                    measure(0, 0)
                    applyRoundedOutline(CustomViewOutlineProvider.RoundedArea.DEFAULT, measuredHeight / 2)
                }

                // The four hint icons use the text color with alternating alpha values of 0.6 and
                // 0.4.
                applyTintAndAlpha(swipeHintIcon1, 0.6f)
                applyTintAndAlpha(swipeHintIcon2, 0.4f)
                applyTintAndAlpha(swipeHintIcon3, 0.6f)
                applyTintAndAlpha(swipeHintIcon4, 0.4f)

                // A non-empty buildingLogo takes priority. The headerTitle text logo is drawn only
                // when there is no buildingLogo.
                if (!theme?.buildingLogo.isNullOrEmpty()) {
                    logoImage.loadImage(
                        IMAGE_LINK.format(theme?.buildingLogo),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                } else {
                    val promoLogoText = theme?.headerTitle
                    with(logoImage) {
                        // The header title is drawn as text into a bitmap, which is then tinted.
                        // With no title, the logo view is cleared so a recycled view shows
                        // nothing.
                        promoLogoText.takeIf { !it.isNullOrEmpty() }?.let { text ->
                            val builderTextDrawableBitmap = TextDrawable(context, text, false).toBitmap()

                            // The logo colour depends on the background: it is black only when both
                            // gradient colours of the background are white.
                            val isWhiteLogo =
                                theme?.gradientStartColor?.lowercase() == "#ffffff" &&
                                        theme.gradientEndColor?.lowercase() == "#ffffff"

                            val tintedBitmap = builderTextDrawableBitmap.tintBitmap(
                                color = ContextCompat.getColor(
                                    context,
                                    when (isWhiteLogo) {
                                        false -> R.color.white
                                        else -> R.color.black
                                    }
                                )
                            )
                            setImageBitmap(tintedBitmap)
                        } ?: run {
                            setImageDrawable(null)
                        }
                    }
                }

                // The themed header image is used when set; otherwise the tile shows a gradient
                // from the theme's two gradient colors.
                if (!theme?.homeHeaderImageUrl.isNullOrEmpty()) {
                    promoTileImage.loadImage(
                        IMAGE_LINK.format(theme?.homeHeaderImageUrl),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                } else {
                    promoTileImage.setImageDrawable(
                        createGradientDrawable(
                            startColor = theme?.gradientStartColor,
                            endColor = theme?.gradientEndColor
                        )
                    )
                }
                promoTileImage.contentDescription = strings?.get(HOME_PROMO_POSTS_ALT_TEXT) ?: ""

                // the swipe hint is anchored to the parent start only when no portfolio logo is shown
                val shouldPortfolioLogoShown = theme?.showPortfolioLogo == true && !theme.portfolioLogo.isNullOrEmpty()
                // The layout params are assigned back to the view so the new start constraint is
                // applied.
                with(swipeHint.layoutParams as ConstraintLayout.LayoutParams) {
                    // With a portfolio logo, the start-to-parent constraint is removed (NO_ID), so
                    // the hint is no longer pinned to the parent start.
                    startToStart = if (shouldPortfolioLogoShown) View.NO_ID else ConstraintLayout.LayoutParams.PARENT_ID
                    swipeHint.layoutParams = this
                }

                // Setup portfolio logo
                if (shouldPortfolioLogoShown) {
                    // The portfolio logo is loaded only when shown; otherwise this view is not
                    // touched here.
                    portfolioLogoImage.loadImage(
                        IMAGE_LINK.format(theme?.portfolioLogo),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                }
            }
        }

        /**
         * For welcome tiles, the hint flag shows or hides the whole swipe-hint container.
         */
        override fun setHintVisible(isVisible: Boolean) {
            viewHolder.swipeHint.setVisible(isVisible)
        }

        /**
         * Tints the icon's current drawable with the theme text color, or white, parsing textColor
         * again on each call. It then sets the view's alpha.
         */
        fun applyTintAndAlpha(view: ImageView, alpha: Float) {
            DrawableCompat.setTintList(
                view.drawable,
                ColorStateList.valueOf(
                    theme?.textColor?.let { Color.parseColor(it) } ?: Color.WHITE
                )
            )
            view.alpha = alpha
        }
    }

    /**
     * Welcome tile used when the theme has a headerTitle. It shows that title as text over the
     * header image or gradient, instead of a logo image.
     */
    class PromotedWelcomePostsTextTitleAdapterViewHolder(
        private val binding: ItemPromotedWelcomePostTextTitleBinding,
        private val strings: Map<String, String>?,
        private val theme: ThemeEntity?,
    ) : BasePromotedPostsAdapterViewHolder(binding.root) {

        /**
         * As in the image-title holder, only theme and strings are read; the item is not used.
         */
        override fun bind(item: CategoryInfoEntity) {
            binding.promoTileBuildingTitleText.text = theme?.headerTitle ?: ""
            binding.promoTileBuildingSwipeHintText.text = strings?.get(HOME_PROMO_POSTS_SWIPE_HINT) ?: ""

            if (!theme?.homeHeaderImageUrl.isNullOrEmpty()) {
                binding.promoTileImage.loadImage(
                    IMAGE_LINK.format(theme?.homeHeaderImageUrl),
                    placeholder = R.drawable.loading_image_progress_medium
                )
            } else {
                val gradient = createGradientDrawable(
                    startColor = theme?.gradientStartColor,
                    endColor = theme?.gradientEndColor,
                )
                binding.promoTileImage.setImageDrawable(gradient)
            }
            binding.promoTileImage.contentDescription = strings?.get(HOME_PROMO_POSTS_ALT_TEXT) ?: ""

            // The portfolio logo is loaded only when showPortfolioLogo is true and a logo path is
            // present.
            if (theme?.showPortfolioLogo == true && !theme.portfolioLogo.isNullOrEmpty()) {
                binding.promoTileBuildingPortfolioLogoImage.loadImage(
                    IMAGE_LINK.format(theme.portfolioLogo),
                    placeholder = R.drawable.loading_image_progress_medium
                )
            }
        }

        override fun setHintVisible(isVisible: Boolean) {
            binding.promoTileBuildingSwipeHint.setVisible(isVisible)
        }
    }

    /**
     * Plain holder of the views that both image-title layouts share. It lets a single bind routine
     * serve the resizable and the fixed-size bindings.
     */
    class WelcomePromotedPostsImageTitleViewHolder(
        root: View,
        val promoTileImage: ImageView,
        val logoImage: ImageView,
        val portfolioLogoImage: ImageView,
        val swipeHint: ConstraintLayout,
        val swipeHintIcon1: ImageView,
        val swipeHintIcon2: ImageView,
        val swipeHintIcon3: ImageView,
        val swipeHintIcon4: ImageView,
        val swipeHintText: TextView,
    ) {
        val root: View = root

        companion object {
            /**
             * Both from overloads map view IDs that have the same names, so the two layouts must
             * keep these IDs in step.
             */
            fun from(binding: ItemPromotedWelcomePostImageTitleBinding): WelcomePromotedPostsImageTitleViewHolder {
                return WelcomePromotedPostsImageTitleViewHolder(
                    binding.root,
                    binding.promoTileImage,
                    binding.promoTileBuildingLogoImage,
                    binding.promoTileBuildingPortfolioLogoImage,
                    binding.promoTileBuildingSwipeHint,
                    binding.promoTileBuildingSwipeHintIcon1,
                    binding.promoTileBuildingSwipeHintIcon2,
                    binding.promoTileBuildingSwipeHintIcon3,
                    binding.promoTileBuildingSwipeHintIcon4,
                    binding.promoTileBuildingSwipeHintText
                )
            }

            fun from(binding: ItemPromotedWelcomePostImageTitleFixedSizeBinding): WelcomePromotedPostsImageTitleViewHolder {
                return WelcomePromotedPostsImageTitleViewHolder(
                    binding.root,
                    binding.promoTileImage,
                    binding.promoTileBuildingLogoImage,
                    binding.promoTileBuildingPortfolioLogoImage,
                    binding.promoTileBuildingSwipeHint,
                    binding.promoTileBuildingSwipeHintIcon1,
                    binding.promoTileBuildingSwipeHintIcon2,
                    binding.promoTileBuildingSwipeHintIcon3,
                    binding.promoTileBuildingSwipeHintIcon4,
                    binding.promoTileBuildingSwipeHintText
                )
            }
        }
    }

}
