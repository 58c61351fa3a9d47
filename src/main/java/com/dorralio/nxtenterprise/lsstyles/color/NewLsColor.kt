/*
 * Looks up a color by integer key in the wrapped map, giving Color.TRANSPARENT when absent; the
 * no-argument call uses key 300.
 */
package com.dorralio.nxtenterprise.lsstyles.color

import android.graphics.Color

/**
 * Wrapper class around a color map.
 */
data class NewLsColor(val colorMap: Map<Int, Int>) : () -> Int, (Int) -> Int {

    private fun at(value: Int): Int {
        return colorMap[value] ?: Color.TRANSPARENT
    }

    override fun invoke() = at(300)

    override fun invoke(value: Int) = at(value)
}
