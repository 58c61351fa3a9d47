/*
 * Inflates the fullscreen loading layout into itself on construction, then fills it in: Glide
 * loads the background image, the logo gets its drawable, and the loading spheres are configured
 * and started.
 */
package com.dorralio.nxtenterprise.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsLoadingSpheres

class FullscreenLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.fullscreen_loading_view, this, true)
        // This runs after inflation because every findViewById in init() needs the inflated
        // children; calling init() again reloads the background and restarts the spheres.
        init()
    }

    fun init() {
        // Glide is given the application context, so this request does not follow any activity's
        // lifecycle.
        Glide.with(context.applicationContext)
            .load(R.drawable.ic_fullscreen_loading)
            .into(findViewById<AppCompatImageView>(R.id.fullscreen_loading_background))

        findViewById<ImageView>(R.id.fullscreen_loading_logo).setBackgroundResource(R.drawable.ic_zensarix_logo)
            findViewById<LsLoadingSpheres>(R.id.loading_spheres).apply {
                configureDefault()
                start()
            }
    }
}
