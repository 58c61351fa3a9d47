/*
 * Carries one white-label configuration record through Java serialization and Android Parcels.
 * writeToParcel and Creator.createFromParcel must handle the six fields in the same order, and
 * CREATOR exposes the creator as a static field.
 */
package com.brilatix.entities.whitelabel

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class WhitelabelConfigEntity(
    val brand: String,
    val brandIdentifier: String,
    val id: Long,
    val isPublic: Boolean,
    val uuid: String,
    val whitelabelConfigUuid: String
): Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brand)
        out.writeString(brandIdentifier)
        out.writeLong(id)
        // Written as 1 or 0; reading treats any nonzero int as true.
        out.writeInt(if (isPublic) 1 else 0)
        out.writeString(uuid)
        out.writeString(whitelabelConfigUuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhitelabelConfigEntity> = Creator()
    }

    class Creator : Parcelable.Creator<WhitelabelConfigEntity> {
        override fun createFromParcel(parcel: Parcel): WhitelabelConfigEntity {
            // Reads follow the write order exactly; a null string makes !! throw
            // NullPointerException.
            val entity = WhitelabelConfigEntity(
                parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0,
                parcel.readString()!!, parcel.readString()!!
            )

            return entity
        }

        override fun newArray(size: Int): Array<WhitelabelConfigEntity?> {
            return arrayOfNulls(size)
        }
    }
}
