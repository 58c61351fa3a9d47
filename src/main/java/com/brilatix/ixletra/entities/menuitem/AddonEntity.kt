package com.brilatix.ixletra.entities.menuitem

import android.os.Parcelable
import com.brilatix.ixletra.data.entities.MenuStatus
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * quantity is the only var, and changing it changes equals and hashCode.
 */
@Parcelize
data class AddonEntity(
    val id: Long?,
    val parentIds: List<Long>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val price: Int?,
    var quantity: Int?
) : Serializable, Parcelable
