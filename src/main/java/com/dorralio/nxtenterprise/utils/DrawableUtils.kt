/*
 * Loads a drawable resource through ResourcesCompat, resolved against this context's theme.
 */
package com.dorralio.nxtenterprise.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun Context.getDrawableCompat(@DrawableRes drawableId: Int) : Drawable? =
    ResourcesCompat.getDrawable(resources, drawableId, this.theme)
