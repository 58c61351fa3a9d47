/*
 * Supplies one Typeface per font style; reset is declared alongside them, and what it clears is
 * left to implementations.
 */
package com.brilatix.core.services

import android.graphics.Typeface

interface FontsProvider {
    fun reset()

    fun getItalicTypeface(): Typeface

    fun getRegularTypeface(): Typeface
    fun getLightTypeface(): Typeface
    fun getBoldTypeface(): Typeface
    fun getSolidTypeface(): Typeface
    fun getBrandsTypeface(): Typeface
    fun getDuotoneTypeface(): Typeface
}
