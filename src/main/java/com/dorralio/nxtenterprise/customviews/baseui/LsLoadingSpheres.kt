/*
 * A FrameLayout that inflates a three-ball layout and loops one of two animations, chosen by
 * config, on those balls. start() sets shouldBeAnimating and builds a fresh AnimatorSet whose
 * per-ball phases play one after another. An end listener on that set starts it again, which makes
 * the loop. stop() removes the listener, so the loop ends after the current pass. Detaching
 * cancels the set, and attaching again restarts it if the loop was not stopped.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.LsTheme

/**
 * This is a pretty straightforward loading animation with some customization provided.
 *
 * By default, three colored balls will move up and down and fade in and out.
 *
 * Other options involve three colored balls changing colors sequentially, moving right.
 */
class LsLoadingSpheres @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses which loop start() builds; only start() reads it, so a change shows on the next
     * start that finds no set running.
     */
    sealed class Config {
        /**
         * movementRange is a translationY offset in pixels; with the default 25f each ball rises
         * to -25 and returns to 0.
         */
        class AnimatingUpAndDown(val movementRange: Float, val minimumAlpha: Float) : Config()
        /**
         * growPercentage is a scale factor, so 1.7f grows a ball to 170% of its size while it
         * turns to activeColor.
         */
        class AnimateRight(@ColorInt val activeColor: Int, @ColorInt val inactiveColor: Int, val growPercentage: Float) : Config()
    }

    /**
     * Read from AppSession on each access, so configureDefault uses whatever theme is current when
     * it is called.
     */
    private val theme: LsTheme get() = AppSession.appDependencies.currentTheme
    /**
     * Set by start() and cleared by stop(); animateRight and onAttachedToWindow read it to decide
     * whether to start.
     */
    private var shouldBeAnimating: Boolean = false

    /**
     * Any direction other than UP moves the ball back to its rest position of 0.
     */
    private val UP = 1
    private val DOWN = 2
    /**
     * Shared by every single animator; one up-and-down pass is 3 balls × 2 phases × 200 ms = 1200
     * ms.
     */
    private val animationDuration = 200L
    /**
     * Replaced with a new set each time a loop is built; the end listeners refer to this property,
     * not to a captured set.
     */
    private var set = AnimatorSet()

    var config: Config = Config.AnimatingUpAndDown(25f, 0.7f)

    init {
        init()
    }

    /**
     * A single target value makes the animator run from the view's current alpha to that value.
     */
    fun getAlphaAnimation(view: View, alpha: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", alpha).apply {
            duration = animationDuration
        }
    }

    fun getMovementAnimation(view: View, direction: Int, movementRange: Float): Animator {
        // Negative translationY moves the view up, so UP with a range of 25 gives -25.
        val finalPosition = if (direction == UP) 0f - movementRange else 0f
        return ObjectAnimator.ofFloat(view, "translationY", finalPosition).apply {
            duration = animationDuration
        }
    }

    fun scaleX(view: View, scale: Float): Animator {
        return ObjectAnimator.ofFloat(view, "scaleX", scale).apply {
            duration = animationDuration
        }
    }

    fun scaleY(view: View, scale: Float): Animator {
        return ObjectAnimator.ofFloat(view, "scaleY", scale).apply {
            duration = animationDuration
        }
    }

    /**
     * ArgbEvaluator blends the channels between the two colors, and onAnimate receives the
     * animator on each frame.
     */
    fun animateToColor(colorStart: Int, colorEnd: Int, onAnimate: (ValueAnimator) -> Unit): Animator = ValueAnimator
        .ofObject(ArgbEvaluator(), colorStart, colorEnd).apply {
            duration = animationDuration
            addUpdateListener(onAnimate)
        }

    /**
     * This initializer runs after the init block above, so the layout is already inflated when the
     * balls are looked up.
     */
    private val balls = listOf(
        findViewById<View>(R.id.ball_one),
        findViewById(R.id.ball_two),
        findViewById(R.id.ball_three)
    )

    private fun animateUpAndDown(minimumAlpha: Float, movementRange: Float) {
        // Calling start() again while a pass runs returns here, so loops do not stack.
        if (set.isStarted) return
        set = AnimatorSet()

        // The first fade-in starts from the same alpha that each fade-out returns to.
        for (ball in balls) {
            ball.alpha = minimumAlpha
        }

        // Restarting on end loops the animation. The loop runs regardless of shouldBeAnimating and
        // only ends when stop() removes this listener, where the current pass still finishes, or
        // when a detach cancels the set.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                set.start()
            }
        })

        // Filled as ball one up, ball one down, ball two up and so on, so the balls bounce one at
        // a time in list order.
        val ballTransformingAnimSets = ArrayList<Animator>()

        for (ball in balls) {
            val goUpAnimationSet = AnimatorSet()
            val goUpPlay = arrayOf(
                // Fade In
                getAlphaAnimation(ball, 1f),
                // Move Up
                getMovementAnimation(ball, UP, movementRange)
            )
            goUpAnimationSet.playTogether(*goUpPlay)

            val goDownAnimationSet = AnimatorSet()
            val goDownPlay = arrayOf(
                // Move Down
                getMovementAnimation(ball, DOWN, movementRange),
                // Fade out
                getAlphaAnimation(ball, minimumAlpha)
            )
            goDownAnimationSet.playTogether(*goDownPlay)

            ballTransformingAnimSets.addAll(
                listOf(goUpAnimationSet, goDownAnimationSet)
            )
        }

        set.playSequentially(ballTransformingAnimSets)

        set.start()
    }

    private fun animateRight(@ColorInt activeColor: Int, @ColorInt inactiveColor: Int, growPercentage: Float) {
        // Check that the animation is not already started.
        if (set.isStarted) return
        set = AnimatorSet()

        for (ball in balls) {
            ball.setXmlDrawableBackground(inactiveColor)
        }

        // Unlike the up-and-down loop, this restart also checks shouldBeAnimating, so stop() ends
        // it in two ways.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                if (shouldBeAnimating) {
                    set.start()
                }
            }
        })

        val ballTransformingAnimSets = ArrayList<Animator>()

        // Each ball grows while it turns active, then shrinks back to scale 1.0 while it turns
        // inactive, before the next ball begins.
        for (ball in balls) {
            val transformTowardsActiveBall = AnimatorSet()
            transformTowardsActiveBall.playTogether(
                scaleX(ball, growPercentage),
                scaleY(ball, growPercentage),
                animateToColor(inactiveColor, activeColor) {
                    // The value is an Int because ofObject was given Int colors.
                    val color = it.animatedValue as Int
                    ball.setXmlDrawableBackground(color)
                }
            )

            val transformTowardsInactive = AnimatorSet()
            transformTowardsInactive.playTogether(
                scaleX(ball, 1.0f),
                scaleY(ball, 1.0f),
                animateToColor(activeColor, inactiveColor) {
                    val color = it.animatedValue as Int
                    ball.setXmlDrawableBackground(color)
                }
            )

            ballTransformingAnimSets.addAll(
                listOf(transformTowardsActiveBall, transformTowardsInactive)
            )
        }

        set.playSequentially(ballTransformingAnimSets)

        // start() sets the flag before it calls here, so this is normally true.
        if (shouldBeAnimating) {
            try {
                set.start()
            } catch (e: Exception) {
            }
        }
    }

    private fun init() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        inflater.inflate(R.layout.ls_loading_spheres, this, true)
    }

    /**
     * Only sets the size, color and config; no animation runs until start() is called.
     */
    fun configureDefault() {
        setBallSize(12)
        setBallBackgroundColor(theme.colors.primary(50))
        config = Config.AnimateRight(
            theme.colors.primary(200),
            theme.colors.primary(50),
            1.7f
        )
    }

    fun setBallBackgroundColor(@ColorInt colorInt: Int) {
        for (ball in balls) {
            ball.setXmlDrawableBackground(colorInt)
        }
    }

    /**
     * Width, height and right margin all get the same dp value, so the gap between balls equals
     * their diameter.
     */
    fun setBallSize(sizeDp: Int) {
        balls.forEach {
            it.layoutParams = it.layoutParams.apply {
                width = sizeDp.dpToPx()
                height = sizeDp.dpToPx()
            }
        }

        balls.toList().forEach {
            // The cast requires the balls' layout params to be MarginLayoutParams.
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = sizeDp.dpToPx()
            }
        }
    }

    fun start() {
        shouldBeAnimating = true

        // Copying config into a local val lets the when smart-cast it.
        when (val config = this.config) {
            is Config.AnimatingUpAndDown -> {
                animateUpAndDown(config.minimumAlpha, config.movementRange)
            }
            is Config.AnimateRight -> {
                animateRight(config.activeColor, config.inactiveColor, config.growPercentage)
            }
        }
    }

    fun showAndStart() {
        show()
        start()
    }

    /**
     * The set is not cancelled, so a pass already running plays to its end.
     */
    fun stop() {
        shouldBeAnimating = false
        set.removeAllListeners()
    }

    fun stopAndHide() {
        stop()
        hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A loop cancelled at detach starts again if it was not stopped.
        if (shouldBeAnimating) start()
    }

    override fun onDetachedFromWindow() {
        // The listeners go first, so the cancel does not restart the loop from its end listener.
        set.removeAllListeners()
        set.cancel()
        super.onDetachedFromWindow()
    }
}
