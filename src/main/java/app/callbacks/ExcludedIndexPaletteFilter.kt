/*
 * Palette filter that rejects exactly one color value and allows every other swatch.
 */
package app.callbacks

import androidx.palette.graphics.Palette

class ExcludedIndexPaletteFilter(val excludedColor: Int) : Palette.Filter {
    override fun isAllowed(rgb: Int, hsl: FloatArray): Boolean {
        return rgb != excludedColor
    }
}
