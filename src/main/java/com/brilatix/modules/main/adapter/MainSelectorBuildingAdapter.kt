/*
 * Common base for the building selector adapters: a diff-driven list adapter of BuildingEntity
 * whose subclasses track one selected row.
 */
package com.brilatix.modules.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter

abstract class MainSelectorBuildingAdapter(diffCallback: DiffUtil.ItemCallback<BuildingEntity>) :
    BaseAdapter<BuildingEntity>(diffCallback) {
    /**
     * Both shown subclasses return 0 when no valid index can be found.
     */
    abstract fun getSelectedPosition(): Int
    abstract fun setSelectedId(selectedId: String?)

    companion object
}
