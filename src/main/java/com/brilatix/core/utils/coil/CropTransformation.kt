/*
 * Scales a bitmap until it covers the requested size and then crops the overflow for Coil. The
 * image is always centered horizontally, and cropType sets the vertical anchor.
 */
package com.brilatix.core.utils.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil.size.Size
import coil.size.pxOrElse
import coil.transform.Transformation

class CropTransformation(val cropType: CropType = CropType.CENTER) : Transformation {

    enum class CropType {
        TOP, CENTER, BOTTOM
    }

    /**
     * The crop type is part of the key, so results with different anchors are cached separately.
     */
    override val cacheKey: String = "${CropTransformation::class.java.name}-$cropType"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // A size dimension that is not given in pixels falls back to the input's own dimension.
        val width = size.width.pxOrElse { input.width }
        val height = size.height.pxOrElse { input.height }
        val config = input.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(width, height, config).apply { setHasAlpha(true) }

        // Calculate the scale to be used (either the height or the width)
        val scale = Math.max(
            width.toFloat() / input.width,
            height.toFloat() / input.height,
        )

        // With input 200x100 and target 100x100, scale = max(0.5, 1) = 1. The result is 200x100,
        // so left is -50 and top is 0 for every crop type.
        val scaledWidth = scale * input.width
        val scaledHeight = scale * input.height

        // Set the translation (crop)
        val left = (width - scaledWidth) / 2
        // BOTTOM shifts up by the whole overflow so the bottom edges line up, while CENTER shifts
        // by half of it.
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (height - scaledHeight) / 2
            CropType.BOTTOM -> (height - scaledHeight)
        }

        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        // A null source rect draws the whole input into targetRect, and anything outside the
        // output bitmap is clipped.
        Canvas(output).drawBitmap(input, null, targetRect, null)
        return output
    }
}
