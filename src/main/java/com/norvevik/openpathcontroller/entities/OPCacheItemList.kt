/*
 * A serializable wrapper around a nullable list of OPCacheItem whose equality delegates to the
 * list, so two wrappers match when their items match in order under OPCacheItem.equals.
 */
package com.norvevik.openpathcontroller.entities

import java.io.Serializable

class OPCacheItemList(var itemsList: ArrayList<OPCacheItem>?) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OPCacheItemList) return false


        if (itemsList != other.itemsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Since result starts at 0, this gives the list's own hash, for example 31 * 0 + 42 = 42,
        // and a null list hashes to 0.
        result = 31 * result + (itemsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OPCacheItemList(itemsList=$itemsList)"

    companion object {
    }
}
