/*
 * Builds animators that slide, fade and move views on or off screen, plus helpers that set the
 * starting offsets for chat message fade-ins. Each builder first reads the view's current
 * translation or alpha. It then passes start and end values to layoutParamTransitionAnimation,
 * attaches the duration and callbacks, and returns the result without calling start on it. The
 * exit animations restore the values they captured once they end, so the view can later animate
 * back in from its original place. Each chat prepare call is meant to be followed by
 * fadeAndTranslateIn, which animates the offsets back to zero.
 */
package com.dorralio.nxtenterprise.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import com.dorralio.nxtenterprise.customviews.LsViewUtils.alphaProperty
import com.dorralio.nxtenterprise.customviews.LsViewUtils.layoutParamTransitionAnimation
import com.dorralio.nxtenterprise.customviews.LsViewUtils.screenHeight
import com.dorralio.nxtenterprise.customviews.LsViewUtils.screenWidth
import com.dorralio.nxtenterprise.customviews.LsViewUtils.translationXProperty
import com.dorralio.nxtenterprise.customviews.LsViewUtils.translationYProperty
import com.dorralio.nxtenterprise.customviews.bottomRelativeToRoot
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.getCorrectHeight
import com.dorralio.nxtenterprise.customviews.onAnimationEnd
import com.dorralio.nxtenterprise.customviews.onAnimationStart
import kotlin.math.min

/*
 * Functions that perform animations on views.
 */

fun View.slideInFromLeft(duration: Long = 0L,
                         onAnimationFinished: (View) -> Unit = {}): Animator {
  val property = View::setTranslationX
  // The current translationX is the resting position: the view starts one screen width to the left
  // of it and ends on it. For example, with offset 0 and a screenWidth of 1080 it runs from -1080
  // to 0.
  val originalOffset = translationX
  return layoutParamTransitionAnimation(property,
      originalOffset - screenWidth,
      originalOffset,
      this).
      onAnimationStart {
        // A GONE view stays GONE, while any other visibility, including INVISIBLE, becomes VISIBLE
        // as the animation starts.
        visibility = if (visibility != View.GONE) View.VISIBLE else View.GONE
      }.
      setDuration(duration).
      onAnimationEnd {
        onAnimationFinished(this@slideInFromLeft)
      }
}

fun View.slideInFromRight(duration: Long = 0L,
                          onAnimationFinished: (View) -> Unit = {}): Animator {
  val property = View::setTranslationX
  // This mirrors slideInFromLeft but starts one screen width to the right, for example from 1080
  // back to 0.
  val originalOffset = translationX
  return layoutParamTransitionAnimation(property,
      originalOffset + screenWidth,
      originalOffset,
      this).
      onAnimationStart {
        visibility = if (visibility != View.GONE) View.VISIBLE else View.GONE
      }.
      setDuration(duration).
      onAnimationEnd {
        onAnimationFinished(this@slideInFromRight)
      }
}

fun View.slideOutToLeft(duration: Long = 0L,
                        onAnimationFinished: (View) -> Unit = {}): Animator {
  // The offset is captured before animating so the end callback can put the view back where it
  // started.
  val translationOffset = translationX
  val property = translationXProperty
  // Negating screenWidth makes the target lie off the left edge, for example -1080 for a width of
  // 1080.
  val int = screenWidth.toFloat() * -1
  return layoutParamTransitionAnimation(property, int, this).apply {
    this.duration = duration
    onAnimationEnd {
      // The view is hidden before its translation is reset, so the jump back to the original
      // offset is not seen.
      visibility = View.INVISIBLE
      translationX = translationOffset
      onAnimationFinished(this@slideOutToLeft)
    }
  }
}

fun View.slideOutToRight(duration: Long = 0L,
                         onAnimationFinished: (View) -> Unit = {}): Animator {
  val translationOffset = translationX
  val property = translationXProperty
  val int = screenWidth.toFloat()
  return layoutParamTransitionAnimation(property, int, this).apply {
    this.duration = duration
    onAnimationEnd {
      visibility = View.INVISIBLE
      translationX = translationOffset
      onAnimationFinished(this@slideOutToRight)
    }
  }
}

fun View.slideUpFromBottom(duration: Long = 0L,
                           root: View?,
                           onAnimationFinished: (View) -> Unit = {},
                           useOriginalYTranslation: Boolean = false): AnimatorSet {
  
  val finalAlpha = alpha
  val translationFinal = translationY
  
  // Without a root, the view starts from translationY 0.
  val rootHeight = if (root != null) root.getCorrectHeight().toFloat() else 0f
  // The end value is the view's own height or, with useOriginalYTranslation, its current
  // translationY. For example, a 200 px view in an 800 px root moves from 800 to 200.
  val viewHeight = if (useOriginalYTranslation) translationFinal else this.getCorrectHeight().toFloat()
  
  return AnimatorSet().apply {
    playTogether(
    
        layoutParamTransitionAnimation(View::setAlpha, -1f, finalAlpha, this@slideUpFromBottom),
        layoutParamTransitionAnimation(View::setTranslationY, rootHeight, viewHeight, this@slideUpFromBottom)
    )
    
    onAnimationStart {
      visibility = if (visibility != View.GONE) View.VISIBLE else View.GONE
    }
  
    this.duration = duration
    
    onAnimationEnd { onAnimationFinished(this@slideUpFromBottom) }
    
  }
  
}

fun View.animateDownAndIn(duration: Long = 0L,
                          root: View?,
                          onAnimationFinished: (View) -> Unit = {}): AnimatorSet {
  
  val finalAlpha = alpha
  val translationFinal = translationY
  
  return AnimatorSet().apply {
    
    playTogether(
        layoutParamTransitionAnimation(View::setAlpha, -1f, finalAlpha, this@animateDownAndIn),
        layoutParamTransitionAnimation(View::setTranslationY, heightToTranslate(root, this@animateDownAndIn), translationFinal, this@animateDownAndIn))
  
        // Unlike the other entry animations, this one makes even a GONE view VISIBLE.
        onAnimationStart { visibility = View.VISIBLE }
        this.duration = duration
      
        onAnimationEnd { onAnimationFinished(this@animateDownAndIn) }
    
    }
  
  }

fun View.animateUpAndOut(duration: Long,
                         root: View?,
                         onAnimationFinished: (View) -> Unit = {}): AnimatorSet {
  
  val translationFinal = translationY
  val originalAlpha = alpha
  
  return AnimatorSet().apply {
  
    playTogether(
        layoutParamTransitionAnimation(alphaProperty, 0f, this@animateUpAndOut),
        layoutParamTransitionAnimation(translationYProperty, heightToTranslate(root, this@animateUpAndOut), this@animateUpAndOut))
  
    this.duration = duration
    
    // After hiding the view, this resets translationY and alpha, so a later animateDownAndIn reads
    // the original values as its targets.
    onAnimationEnd  {
      visibility = View.INVISIBLE
      translationY = translationFinal
      alpha = originalAlpha
      onAnimationFinished(this@animateUpAndOut)
    }
  
  }
  
}

/**
 * Takes in the intensity value for chat animation and sets the initial values of translation X/Y and alpha for
 * the chat fade in from below left.
 */
fun View.chatPrepareToFadeInFromBelowLeft(animationIntensity: Float) {
  // The offsets scale with intensity: at 1f the view sits 25.dpToPx() left and below its resting
  // spot, and at 0.5f it sits half that distance away.
  translationX = ( -25.dpToPx() )  * animationIntensity
  translationY = 25.dpToPx() * animationIntensity
  alpha = 0f
}

fun View.chatPrepareToFadeInFromBelowRight(animationIntensity: Float) {
  // This mirrors the left version, with a positive X so the view starts to the right.
  translationX = ( 25.dpToPx() )  * animationIntensity
  translationY = 25.dpToPx() * animationIntensity
  alpha = 0f
}

/**
 * The duration is 250 ms per unit of intensity, so 0.4f gives 100 ms; unlike the builders above,
 * this ViewPropertyAnimator is started right away.
 */
fun View.fadeAndTranslateIn(animationIntensity: Float, finalAlpha: Float = 1f) {
  animate().
      alpha(finalAlpha).
      translationX(0f).
      translationY(0f).
      setDuration((animationIntensity * 250f).toLong()).
      start()
}

fun View.chatFadeInFromBelowLeft(animationIntensity: Float) {
}

fun heightToTranslate(root: View?, view: View): Float {
  val bottomY = if (root != null) view.bottomRelativeToRoot(root).toFloat() else -0f
  // min keeps the more negative value, so the result is never above screenHeight * -0.2f. For
  // example, with screenHeight 2000 and a relative bottom of 600, min(600, -400) gives -400.
  return min(bottomY, screenHeight * -0.2f)
}
