/*
 * A serializable cache entry whose equality and hash use id, cardNumber and type but ignore
 * active, so two entries differing only in active compare equal and collapse to one in a HashSet.
 */
package com.norvevik.openpathcontroller.entities

import java.io.Serializable

class OPCacheItem : Serializable {
    val id: String? = ""
    val cardNumber: String? = ""
    val type: String? = ""
    val active: Boolean? = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OPCacheItem) return false


        if (id != other.id) return false
        if (cardNumber != other.cardNumber) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so entries that equals treats as equal always get equal hashes.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OPCacheItem(id=$id, cardNumber=$cardNumber, type=$type)"
}
