/*
 * Draws a three-layer location marker: an inner disc filled with a top-to-bottom gradient, plus
 * middle and outer rings whose backgrounds come from circle(). All colors come from LsStyles. The
 * two rings pulse because one AnimatorSet plays four layout-param animations together, growing
 * each ring's width and height toward a fixed diameter. The set is built and started in init,
 * cancelled on detach, and started again on attach.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.LsViewUtils
import com.dorralio.nxtenterprise.customviews.circle
import com.dorralio.nxtenterprise.customviews.circular
import com.dorralio.nxtenterprise.lsstyles.LsStyles

/**
 * A view that represents the user's location.
 */
class LsUserLocationDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * These are dp values scaled by density once, when the companion loads. For example, at
     * density 2 the middle ring grows to 66 px and the outer ring to 106 px.
     */
    val MIDDLE_DISC_MAX_DIAM = 33f * LsViewUtils.density
    val OUTER_DISC_MAX_DIAM = 53f * LsViewUtils.density
    val ANIMATION_PERIOD = 1500L

    val OFFSET = 26f * LsViewUtils.density
  }

  /**
   * Kept so that detach and attach act on the same set. It is null only until startAnimating runs
   * in init.
   */
  private var pulse: AnimatorSet? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.ls_user_location_dot, this, true)

    findViewById<View>(R.id.inner_disc).background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            LsStyles.colors.userDotGradientTop,
            LsStyles.colors.userDotGradientBottom
        )
    ).circular()

    findViewById<View>(R.id.middle_disc).background = circle(LsStyles.colors.userDotInnerRing)
    findViewById<View>(R.id.outer_disc).background = circle(LsStyles.colors.userDotOuterRing)

    // The pulse starts from the constructor and runs while the view is attached, because every
    // child animator repeats forever.
    startAnimating()
  }

  /**
   * Drives the height layout param with layoutOnEachStep set to true, so layout is requested on
   * every frame.
   */
  private fun animateHeightTo(view: View, finalHeight: Float): ValueAnimator {
    return LsViewUtils.layoutParamTransitionAnimation(
        LsViewUtils.heightProperty,
        finalHeight,
        view,
        layoutOnEachStep = true
    )
  }

  private fun animateWidthTo(view: View, finalWidth: Float): ValueAnimator {
    return LsViewUtils.layoutParamTransitionAnimation(
        LsViewUtils.widthProperty,
        finalWidth,
        view,
        layoutOnEachStep = true
    )
  }

  private fun startAnimating() {
    pulse = AnimatorSet().apply {
      playTogether(arrayOf(
          animateWidthTo(findViewById<View>(R.id.middle_disc), MIDDLE_DISC_MAX_DIAM),
          animateHeightTo(findViewById<View>(R.id.middle_disc), MIDDLE_DISC_MAX_DIAM),
          animateWidthTo(findViewById<View>(R.id.outer_disc), OUTER_DISC_MAX_DIAM),
          animateHeightTo(findViewById<View>(R.id.outer_disc), OUTER_DISC_MAX_DIAM)
      ).map {
        // The repeat count is set on each child because AnimatorSet has no repeat count of its
        // own.
        it.apply { repeatCount = ValueAnimator.INFINITE }
      })
      // AnimatorSet.setDuration passes 1500 ms to every child, replacing their own durations.
      duration = ANIMATION_PERIOD
      start()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The set is already started after init, so the first attach skips this. After a detach
    // cancel, isStarted is false, so the pulse restarts.
    pulse?.let { if (!it.isStarted) it.start() }
  }

  override fun onDetachedFromWindow() {
    // cancel() leaves the rings at whatever size they had reached.
    pulse?.cancel()
    super.onDetachedFromWindow()
  }
}
