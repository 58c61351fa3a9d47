/*
 * Wraps the fields of a request to add an item, keeps them serializable, and turns them into the
 * data-layer AddItemBody through toData, which also converts each nested addon and the display
 * info with their own toData. Equality, hashing and toString cover the same nine values, including
 * orderId and orderItemId, which sit outside the constructor.
 */
package com.brilatix.ixletra.entities.order

import com.brilatix.ixletra.data.entities.order.AddItemBody

import com.brilatix.ixletra.entities.menuitem.AddonEntity
import com.brilatix.ixletra.entities.menuitem.DisplayInfoEntity
import java.io.Serializable

class AddItemBodyEntity(
    val id: String?,
    val companyId: String?,
    val addons: List<AddonEntity>?,
    val parentIds: List<String>?,
    val price: Int?,
    val displayInfo: DisplayInfoEntity?,
    val quantity: Int?
) : Serializable {

    /**
     * Set after construction; since equals and hashCode read it, changing it while the object is a
     * map key or set member leaves it unfindable.
     */
    var orderId: String? = null

    /**
     * Never assigned here, so it stays null for every instance.
     */
    val orderItemId: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddItemBodyEntity) return false

        if (this.id != other.id) return false
        if (this.orderId != other.orderId) return false
        if (this.companyId != other.companyId) return false
        if (this.addons != other.addons) return false
        if (this.parentIds != other.parentIds) return false
        if (this.price != other.price) return false
        if (this.displayInfo != other.displayInfo) return false
        if (this.orderItemId != other.orderItemId) return false
        return this.quantity == other.quantity
    }

    /**
     * Folds the same fields equals compares, multiplying by 31 each step and using 0 for null, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (addons?.hashCode() ?: 0)
        result = 31 * result + (parentIds?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (displayInfo?.hashCode() ?: 0)
        result = 31 * result + (orderItemId?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    /**
     * Null addons or display info stay null rather than becoming empty.
     */
    fun toData() = AddItemBody(
        id = id,
        orderId = orderId,
        companyId = companyId,
        addons = addons?.map { it.toData() },
        parentIds = parentIds,
        price = price,
        displayInfo = displayInfo?.toData(),
        orderItemId = orderItemId,
        quantity = quantity
    )

    override fun toString(): String {
        return "AddItemBodyEntity(id=$id, orderId=$orderId, companyId=$companyId, addons=$addons, parentIds=$parentIds, price=$price, displayInfo=$displayInfo, orderItemId=$orderItemId, quantity=$quantity)"
    }
}
