/*
 * Groups AddonEntity items under selection limits and a required flag; every field defaults to
 * null, so a group can be built from any subset.
 */
package com.brilatix.ixletra.entities.menuitem

import com.brilatix.ixletra.data.entities.MenuStatus
import java.io.Serializable

data class AddonGroupEntity(
    val id: Long? = null,
    val displayOrder: Any? = null,
    val displayInfo: DisplayInfoEntity? = null,
    val status: MenuStatus? = null,
    val minSelections: Int? = null,
    val maxSelections: Int? = null,
    val required: Boolean? = null,
    val orderTypes: Any? = null,
    val addons: List<AddonEntity>? = null,
    val addonGroups: Any? = null
):Serializable
