/*
 * Holds a named category with an optional list of CategoryInfoEntity items and is Parcelable by
 * hand: writeToParcel and Creator.createFromParcel must handle the same fields in the same order,
 * and each item goes through CategoryInfoEntity's own parcel code.
 */
package com.brilatix.entities.homecontent

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CategoryDataEntity(val uuid: String?,
                              val name: String?,
                              val contents: List<CategoryInfoEntity>?)
    : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(name)
        // A leading 0 or 1 flag tells a null list from an empty one; for two items the stream is
        // 1, 2, then each item.
        if (contents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contents.size)
            contents.forEach { item ->
                item.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<CategoryDataEntity> {
        override fun createFromParcel(source: Parcel): CategoryDataEntity {
            val uuid = source.readString()
            val name = source.readString()
            var contentsList: MutableList<CategoryInfoEntity>? = null
            // Reads the flag and then the size, mirroring writeToParcel; a 0 flag leaves contents
            // null.
            if (source.readInt() != 0) {
                val size = source.readInt()
                contentsList = ArrayList(size)
                repeat(size) {
                    contentsList!!.add(CategoryInfoEntity.CREATOR.createFromParcel(source))
                }

            }

            return CategoryDataEntity(uuid, name, contentsList)
        }

        override fun newArray(size: Int): Array<CategoryDataEntity?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDataEntity> = Creator()
    }
}
