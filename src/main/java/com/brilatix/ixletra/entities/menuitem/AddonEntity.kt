/*
 * Carries one addon's fields and converts them to the data-layer Addon, so the addon can be passed
 * as Parcelable or Serializable and then handed to the data layer.
 */
package com.brilatix.ixletra.entities.menuitem

import com.brilatix.ixletra.data.entities.menuitem.Addon

import android.os.Parcelable
import com.brilatix.ixletra.data.entities.MenuStatus
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AddonEntity(
    val id: Long?,
    val parentIds: List<Long>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val price: Int?,
    var quantity: Int?
) : Serializable, Parcelable {

    /**
     * A null displayInfo stays null; quantity is a var, so its value at call time is copied.
     */
    fun toData() = Addon(
        id = id,
        parentIds = parentIds,
        displayOrder = displayOrder,
        displayInfo = displayInfo?.toData(),
        status = status,
        price = price,
        quantity = quantity
    )
}
