/*
 * Draws a row of page dots for a ViewPager2, where the dot for the current page grows to the
 * selected size and takes the selected color, blending both while a swipe is in progress.
 * attachToPager registers an adapter observer and a page-change callback and keeps them in the
 * ViewPagerIndicatorListener, so detachFromPager can unregister them later. Pager events arrive
 * through onPageScrolled and setCurrentPosition. These update the per-dot scales and the left edge
 * of the visible frame, then invalidate so onDraw paints only the dots inside that frame.
 * setDotCount must run before positions are set, because position updates are checked against the
 * stored item count.
 */
package com.brilatix.modules.home.view.carousel

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2
import com.brilatix.R
import kotlin.math.abs
import kotlin.math.min

class PromoPostsPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colorEvaluator = ArgbEvaluator()

    @ColorInt
    private var dotColor = Color.BLACK

    @ColorInt
    private var selectedDotColor = Color.GRAY
    private val paint: Paint
    private var dotNormalSize = 0
    private var dotSelectedSize = 0
    private var dotMinimumSize = 0
    private var spaceBetweenDotCenters = 0
    /**
     * Scale of each dot index, from 0 (normal) to 1 (selected). Indices missing from the array
     * read as 0, and it stays null until initDots first runs, so scaling calls do nothing before
     * then.
     */
    private var dotScale: SparseArray<Float>? = null

    private var visibleDotCount = 0
    private var visibleDotThreshold = 0
    /**
     * Pixel offset of the frame's left edge along the dot axis; onDraw subtracts it from each dot
     * offset to get the x coordinate.
     */
    private var visibleFramePosition = 0f
    private var visibleFrameWidth = 0f
    private var firstDotOffset = 0f
    /**
     * Always visibleDotCount + 2 and returned by dotCount; adjustFramePosition centers the frame
     * on the dot at half this count.
     */
    private var infiniteDotCount = 0
    private var looped = false

    private var itemCount = 0
    /**
     * Lets initDots skip a rebuild only when the count is unchanged and still marked initialized;
     * detachFromPager clears it to force a rebuild.
     */
    private var dotCountInitialized = false
    private var autoRtl = true
    private var attachRunnable: Runnable? = null
    private var pagerIndicatorListener: ViewPagerIndicatorListener? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PromoPostsPagerIndicator, defStyleAttr, 0)
            dotColor = typedArray.getColor(R.styleable.PromoPostsPagerIndicator_indicator_dotColor, 0)
            selectedDotColor = typedArray.getColor(R.styleable.PromoPostsPagerIndicator_indicator_dotSelectedColor, dotColor)
            dotNormalSize = typedArray.getDimensionPixelSize(R.styleable.PromoPostsPagerIndicator_indicator_dotSize, 0)
            dotSelectedSize = typedArray.getDimensionPixelSize(R.styleable.PromoPostsPagerIndicator_indicator_dotSelectedSize, 0)
            val minimumSize = typedArray.getDimensionPixelSize(R.styleable.PromoPostsPagerIndicator_indicator_dotMinimumSize, -1)
            // A minimum larger than the normal size becomes -1, and with -1 the edge shrinking in
            // onDraw has no floor, so dots can shrink toward zero.
            dotMinimumSize = if (minimumSize > dotNormalSize) -1 else minimumSize
            // Center-to-center distance is the dot size plus the gap, so an 8px dot with 4px
            // spacing gives 12px.
            spaceBetweenDotCenters = dotNormalSize + typedArray.getDimensionPixelSize(R.styleable.PromoPostsPagerIndicator_indicator_dotSpacing, 0)
            looped = typedArray.getBoolean(R.styleable.PromoPostsPagerIndicator_indicator_looped, false)
            // setVisibleDotCount throws for even values, so this attribute needs an odd value
            // whenever attrs is non-null.
            setVisibleDotCount(typedArray.getInt(R.styleable.PromoPostsPagerIndicator_indicator_visibleDotCount, 0))
            visibleDotThreshold = typedArray.getInt(R.styleable.PromoPostsPagerIndicator_indicator_visibleDotThreshold, 0)
            typedArray.recycle()
        }
        paint = Paint().apply {
            isAntiAlias = true
        }
        // The layout preview shows a full row of visible dots with the middle one selected.
        if (isInEditMode) {
            setDotCount(visibleDotCount)
            onPageScrolled(visibleDotCount / 2, 0f)
        }
    }

    /**
     * Reports the slot count visibleDotCount + 2 rather than the adapter's item count; onDraw uses
     * it as its dot limit.
     */
    val dotCount: Int
        get() = infiniteDotCount

    fun attachToPager(
        pager: ViewPager2,
        attacher: ViewPagerIndicatorListener
    ) {
        // Unregistering any earlier pager first keeps a second attach from leaving the old
        // observer and callback registered.
        detachFromPager()
        val adapter = pager.adapter
        attacher.adapter = adapter
        attacher.viewPager = pager
        // The count is set before the position because setCurrentPosition ignores positions when
        // the stored count is zero or too small.
        setDotCount(adapter?.itemCount ?: 0)
        setCurrentPosition(attacher.viewPager?.currentItem ?: 0)
        val adapterObserver = AdapterObserver(this)
        attacher.adapter?.registerAdapterDataObserver(adapterObserver)
        attacher.adapterObserver = adapterObserver
        val pagerIndicatorPageChangeCallback = PageChangeCallback(attacher, this)
        pager.registerOnPageChangeCallback(pagerIndicatorPageChangeCallback)
        attacher.pageChangeCallback = pagerIndicatorPageChangeCallback
        this.pagerIndicatorListener = attacher
        // Saved so reattach can repeat the whole attach with the same pager and listener, for
        // example after the visible dot count changes.
        attachRunnable = Runnable {
            // Forces the dots to be rebuilt on the next attach.
            itemCount = -1
            attachToPager(pager, attacher)
        }
    }

    fun detachFromPager() {
        val pagerIndicatorListener = this.pagerIndicatorListener
        if (pagerIndicatorListener != null) {
            val adapterObserver = pagerIndicatorListener.adapterObserver
            if (adapterObserver != null) {
                pagerIndicatorListener.adapter?.unregisterAdapterDataObserver(adapterObserver)
            }
            val pageChangeCallback = pagerIndicatorListener.pageChangeCallback
            if (pageChangeCallback != null) {
                pagerIndicatorListener.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
            }
            this.pagerIndicatorListener = null
            attachRunnable = null
            autoRtl = true
        }
        // Cleared even when nothing was attached, so the next initDots rebuilds the scale array
        // even for the same count.
        dotCountInitialized = false
    }

    /**
     * Does nothing until attachToPager has stored a runnable, and nothing again after
     * detachFromPager clears it.
     */
    fun reattach() {
        attachRunnable?.let {
            it.run()
            invalidate()
        }
    }

    private fun initDots(dotCount: Int) {
        // Skips work when the same count is already set up, so repeated calls don't reset the
        // scale array.
        if (this.itemCount == dotCount && dotCountInitialized) {
            return
        }
        this.itemCount = dotCount
        dotCountInitialized = true
        // A fresh array drops all scales, so no dot is highlighted until a position is set.
        dotScale = SparseArray()
        // Below the threshold only layout and drawing are refreshed; the frame offset and width
        // keep their previous values.
        if (dotCount < visibleDotThreshold) {
            requestLayout()
            invalidate()
            return
        }

        // The frame spans one selected dot plus the gaps to the other visible centers: a 12px
        // selected size, 12px spacing and 5 visible dots give 12 + 12 × 4 = 60px.
        val totalVisibleWidth = (dotSelectedSize + spaceBetweenDotCenters * (visibleDotCount - 1)).toFloat()
        firstDotOffset = 0f
        visibleFrameWidth = totalVisibleWidth

        requestLayout()
        invalidate()
    }

    private fun isRtl(): Boolean {
        return layoutDirection == LAYOUT_DIRECTION_RTL
    }

    private fun setDotScaleAt(position: Int, value: Float) {
        // Zero scales are removed rather than stored, so the array holds only dots that are at
        // least partly selected.
        if (value == 0f) {
            dotScale?.remove(position)
        } else {
            dotScale?.put(position, value)
        }
    }

    private fun getDotScaleAt(position: Int): Float {
        return dotScale?.get(position) ?: 0f
    }

    private fun scaleDotByOffset(position: Int, value: Float) {
        if (dotScale != null && dotCount != 0) {
            // The scale falls as the offset grows: an offset of 0.25 gives 0.75.
            setDotScaleAt(position, 1 - abs(value))
        }
    }

    private fun setVisibleDotCount(visibleDotCount: Int) {
        if (visibleDotCount % 2 == 0) throw IllegalArgumentException("visibleDotCount must be odd")
        this.visibleDotCount = visibleDotCount
        infiniteDotCount = visibleDotCount + 2
        // When attached, the whole attach is replayed so dots and frame are rebuilt for the new
        // count; otherwise only a new measure is requested.
        if (attachRunnable != null) reattach() else requestLayout()
    }

    public override fun onDraw(canvas: Canvas) {
        val count = dotCount
        if (count < visibleDotThreshold) return

        val spaceBetweenDotCenters = spaceBetweenDotCenters
        // Width of the highlight band on each side of the frame middle for looped dots, a fixed
        // fraction of the center spacing.
        val dotSpace = spaceBetweenDotCenters * 0.85714287f
        val halfWayToNeighborDistance =
            ((dotSelectedSize - dotNormalSize) / 2 + spaceBetweenDotCenters) * 0.7f
        val dotSelectedHalfSize = (dotSelectedSize / 2).toFloat()
        // Culling limits the loop to indices that can fall in the frame: the left index counts
        // whole spacings up to the frame's left edge, and the right index adds how many more fit
        // within the frame width.
        var leftCullIndex = (visibleFramePosition - firstDotOffset).toInt() / spaceBetweenDotCenters
        var rightCullIndex = leftCullIndex + (visibleFramePosition + visibleFrameWidth - getDotOffsetAt(leftCullIndex)).toInt() / spaceBetweenDotCenters
        // When the range starts at 0 and runs past the last dot, it is clamped to the last index.
        if (leftCullIndex == 0 && rightCullIndex + 1 > count) rightCullIndex = count - 1

        var i: Int
        i = leftCullIndex
        while (i <= rightCullIndex) {
            val dotOffsetAt = getDotOffsetAt(i)
            // Dots whose offset lies outside the half-open frame range are skipped.
            if (dotOffsetAt >= visibleFramePosition && dotOffsetAt < visibleFramePosition + visibleFrameWidth) {
                val scale: Float
                if (looped) {
                    val middle = visibleFramePosition + visibleFrameWidth / 2
                    // In looped mode the scale comes from the dot's place in the frame, not from
                    // dotScale. It peaks at 1 at the frame middle and falls linearly to 0 at
                    // dotSpace on either side, so a dot half a band from the middle gets 0.5.
                    scale = if (dotOffsetAt >= middle - dotSpace && dotOffsetAt <= middle) {
                        (dotOffsetAt - middle + dotSpace) / dotSpace
                    } else if (dotOffsetAt > middle && dotOffsetAt < middle + dotSpace) {
                        1f - (dotOffsetAt - middle) / dotSpace
                    } else {
                        0f
                    }
                } else {
                    scale = getDotScaleAt(i)
                }

                // Size interpolates between the normal and selected sizes: 8px normal, 12px
                // selected and a scale of 0.5 give 10px.
                var dotSize = (dotNormalSize + (dotSelectedSize - dotNormalSize) * scale)
                // In non-looped mode the first and last dots start shrinking only within half the
                // selected size of the edge.
                var dotDistance = if (!looped && (i == 0 || i == count - 1)) dotSelectedHalfSize else halfWayToNeighborDistance
                val visibleWidth = width.toFloat()
                // Near the left edge the size shrinks in proportion to the remaining distance, is
                // floored at dotMinimumSize and never exceeds the interpolated size; the next
                // branch does the same for the right edge.
                if (dotOffsetAt - visibleFramePosition < dotDistance) {
                    val temp = (dotOffsetAt - visibleFramePosition) * dotSize / dotDistance
                    dotSize = if (temp <= dotMinimumSize) dotMinimumSize.toFloat() else min(temp, dotSize)
                } else if (dotOffsetAt - visibleFramePosition > visibleWidth - dotDistance) {
                    val temp = (visibleWidth - (dotOffsetAt - visibleFramePosition)) * dotSize / dotDistance
                    dotSize = if (temp <= dotMinimumSize) dotMinimumSize.toFloat() else Math.min(temp, dotSize)
                }

                // Color uses the same scale as size, blending from dotColor at 0 to
                // selectedDotColor at 1.
                paint.color = calculateDotColor(scale)
                var dotOffsetFromFramePosition = dotOffsetAt - visibleFramePosition
                // Mirrors the x position across the view width in right-to-left layouts, unless
                // setAutoRtl(false) was called.
                if (autoRtl && isRtl()) {
                    dotOffsetFromFramePosition = visibleWidth - dotOffsetFromFramePosition
                }
                canvas.drawCircle(dotOffsetFromFramePosition, (measuredHeight / 2).toFloat(), dotSize / 2, paint)
            }
            if (i == rightCullIndex) break
            ++i
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = when {
            // The preview width equals the frame width: the selected size plus one spacing for
            // each further visible dot.
            isInEditMode -> visibleDotCount * spaceBetweenDotCenters - (spaceBetweenDotCenters - dotSelectedSize)
            // With fewer items than visible dots, the width covers just those dots: 3 items, 12px
            // spacing and a 12px selected size give 1 + 24 + 11 = 36px.
            itemCount < visibleDotCount -> (1 + (spaceBetweenDotCenters * (itemCount - 1))) + (dotSelectedSize - 1)
            else -> visibleFrameWidth.toInt()
        }

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Height defaults to the selected dot size, is capped under AT_MOST and is replaced under
        // EXACTLY.
        val height = when (heightMode) {
            View.MeasureSpec.AT_MOST -> min(dotSelectedSize, View.MeasureSpec.getSize(heightMeasureSpec))
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
            else -> dotSelectedSize
        }
        setMeasuredDimension(width, height)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        if (positionOffset < 0 || positionOffset > 1) throw IllegalArgumentException("Offset must be [0, 1]")
        // Negative positions and positions at or past the item count are ignored, except position
        // 0, which always passes.
        if (position < 0 || position != 0 && position >= itemCount) return

        // Non-looped rows, and looped rows with 2 to visibleDotCount items, get explicit scales:
        // with offset 0.3 the current dot gets 0.7 and the next dot gets 0.3.
        if (!looped || itemCount in 2..visibleDotCount) {
            dotScale?.clear()
            scaleDotByOffset(position, positionOffset)
            if (position < itemCount - 1) {
                scaleDotByOffset(position + 1, 1 - positionOffset)
            } else if (itemCount > 1) {
                scaleDotByOffset(0, 1 - positionOffset)
            }
            invalidate()
        }

        // The frame moves in every mode, so looped dots slide through the fixed middle band.
        adjustFramePosition(positionOffset, position)
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        // Uses the same range rule as onPageScrolled, and with no items nothing changes.
        if (position != 0 && (position < 0 || position >= itemCount)) return
        if (itemCount == 0) return
        adjustFramePosition(0f, position)
        updateScaleInIdleState(position)
    }

    private fun getDotOffsetAt(position: Int): Float {
        // Offsets are linear in the index: index 3 with 12px spacing lies 36px past
        // firstDotOffset.
        return firstDotOffset + position * spaceBetweenDotCenters
    }

    @ColorInt
    private fun calculateDotColor(scale: Float): Int {
        return colorEvaluator.evaluate(scale, dotColor, selectedDotColor) as Int
    }

    private fun updateScaleInIdleState(position: Int) {
        // Idle highlighting applies only when not looped or when there are fewer items than
        // visible dots; otherwise looped rows are highlighted by the frame middle in onDraw.
        if (!looped || itemCount < visibleDotCount) {
            dotScale?.clear()
            dotScale?.put(position, 1f)
            invalidate()
        }
    }

    private fun adjustFramePosition(positionOffset: Float, position: Int) {
        // The frame is centered on the middle slot and shifted by the scroll offset. With 5
        // visible dots there are 7 slots, and the middle index 3 sits at 36px with 12px spacing,
        // so a 60px frame starts at 6px at offset 0 and at 12px at offset 0.5.
        val initialOffset = getDotOffsetAt(infiniteDotCount / 2)
        visibleFramePosition = initialOffset + spaceBetweenDotCenters * positionOffset - visibleFrameWidth / 2
    }

    fun setAutoRtl(autoRtl: Boolean) {
        this.autoRtl = autoRtl
        invalidate()
    }

    fun setDotCount(dotCount: Int) {
        // Counts from the threshold up to visibleDotCount are padded to visibleDotCount, so with
        // threshold 2 and 5 visible dots a count of 3 becomes 5; other counts pass through
        // unchanged.
        val dotsToDisplay = when {
            dotCount < visibleDotCount && dotCount >= visibleDotThreshold -> visibleDotCount
            else -> dotCount
        }
        initDots(dotsToDisplay)
    }
}
