/*
 * Tells DiffUtil that two TraitEntity items are the same row when their uuids match, and that the
 * row's contents are unchanged when the items are equal.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import androidx.recyclerview.widget.DiffUtil
import com.brilatix.entities.trait.TraitEntity

object ModuleDiff : DiffUtil.ItemCallback<TraitEntity>() {

    override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity): Boolean {
        // Matching uuids with unequal contents make the row rebind in place instead of being
        // removed and inserted again.
        return oldItem == newItem
    }
}
