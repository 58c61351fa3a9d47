/*
 * Turns toolbar collapse progress into a system bar style and a logo tint: each call sets the
 * navigator's bar, then, when both colors are given and the theme has a custom logo,
 * holder.ixroTor gets a blended tint.
 */
package com.brilatix.modules.home.view

import android.animation.ArgbEvaluator
import android.graphics.PorterDuff
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.utils.themeprovider.ThemeProvider

class CollapsingToolbarColorListener(private val darkSystemBarOnScroll: Boolean, private val navigator: FragmentNavigator,
                                     private val startColor: Int?, private val endColor: Int?, private val themeProvider: ThemeProvider?,
                                     private val holder: HomeFragmentViewHolder) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (darkSystemBarOnScroll) {
            // Progress of exactly 0.0 gives a light bar, and anything above it, such as 0.01,
            // gives a dark one.
            navigator.setDarkSystemBar(progress > 0.0f)
        } else {
            navigator.setDarkSystemBar(true)
        }

        if (startColor != null && endColor != null) {
            // Blends each ARGB channel, so a progress of 0.5 lands midway between the two colors.
            val colorValue = ArgbEvaluator().evaluate(progress, startColor, endColor) as Int
                    if (themeProvider?.hasCustomLogo() == true) {
                        holder.ixroTor?.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN)
                    }
                }
    }
}
