/*
 * Describes one navigation screen, from its fragment name and arguments to its place in the order.
 */
package com.brilatix.modules.main

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class ScreenItem(
    @IdRes val id: Int,
    val title: String,
    val drawable: String? = null,
    @DrawableRes val icon: Int,
    val fragmentName: String,
    var fragmentArguments: Bundle,
    val position: ScreenItemPosition
): Comparable<ScreenItem> {

    /**
     * Used when there is no drawable string; it starts with an empty arguments Bundle.
     */
    constructor(@IdRes id: Int, title: String, @DrawableRes icon: Int, fragmentName: String, position: ScreenItemPosition)
            : this(id, title, null, icon, fragmentName, Bundle(), position)

    /**
     * Index 0 sorts before 2. Equal indexes compare as 0 even when the items differ.
     */
    override fun compareTo(other: ScreenItem) = position.index.compareTo(other.position.index)
}
