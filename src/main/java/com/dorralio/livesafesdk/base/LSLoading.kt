/*
 * Custom FrameLayout that shows a Lottie loading animation. Every constructor routes to init,
 * which keeps the context and inflates the ls_loading layout directly into this frame, so the
 * animation_view child exists as soon as the view is built. runAnimation then looks that child up
 * on each call and starts or cancels its playback.
 */
package com.dorralio.livesafesdk.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.dorralio.livesafesdk.R

class LSLoading : FrameLayout {

    var internalContext:Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context)
    {
        internalContext = context
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.ls_loading,
                this,
                true)
    }



    fun runAnimation(run:Boolean)
    {
        val animationView = findViewById<LottieAnimationView>(R.id.animation_view)

        if (run)
        {
            animationView.playAnimation()
        } else{
            animationView.cancelAnimation()
        }
    }
}
