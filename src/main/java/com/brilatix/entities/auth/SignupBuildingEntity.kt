/*
 * Describes a building shown at signup that can pass between components as Serializable or
 * Parcelable; CREATOR reads back exactly what writeToParcel writes, in the same order.
 */
package com.brilatix.entities.auth

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SignupBuildingEntity(val id: Long?,
                                val uuid: String?,
                                val name: String?,
                                val imageUrl: String?) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupBuildingEntity> = object: Parcelable.Creator<SignupBuildingEntity> {
            // Arguments run left to right, so reads follow the write order: flag, id, uuid, name,
            // imageUrl.
            override fun createFromParcel(parcel: Parcel): SignupBuildingEntity {
                // A leading 0 marks a missing id
                return SignupBuildingEntity(if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SignupBuildingEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeLong takes a plain long, so a flag records presence: id 7 writes 1 then 7, null
        // writes only 0.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(imageUrl)
    }
}
