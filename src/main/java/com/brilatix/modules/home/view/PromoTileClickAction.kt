/*
 * Forwards a tile click to the holder with the entity given at construction, not the argument. It
 * also passes the tile keyed to its transition name, or an empty map if there is no tile.
 */
package com.brilatix.modules.home.view

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity

class PromoTileClickAction(private val holder: HomeFragmentViewHolder, private val entity: CategoryInfoEntity, private val tileView: PromoTileView?) : (CategoryInfoEntity) -> Unit {
    override fun invoke(data: CategoryInfoEntity) {
        holder.onPromoPostClick.invoke(entity, tileView?.let { mapOf<View, String>(it to it.transitionName) } ?: emptyMap())
    }
}
