/*
 * Describes a trait with a required uuid and many optional fields, and can move between Android
 * components either serialized or as a Parcel. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Android finds Creator through the CREATOR field when it unparcels a trait.
 */
package com.brilatix.entities.trait

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TraitEntity(
    val uuid: String,
    val type: String?,
    val name: String?,
    val url: String?,
    val icon: String?,
    val text: String?,
    val _type: String?,
    val modal: Boolean?,
    val order: Int?,
    val route: String?,
    val vertical: String?,
    val maxVersion: String?,
    val minVersion: String?,
    val utilityName: String?,
    val appInstanceUuid: String?,
    val companyNames: List<String>?,
    val availableTabs: List<String>?,
    val headerTitle: String?
) : Serializable, Parcelable {

    /**
     * Strings and string lists are written directly, because Parcel records a null marker for them
     * itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(icon)
        parcel.writeString(text)
        parcel.writeString(_type)
        // Nullable values are written as a presence flag followed by the value
        if (modal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: modal = true writes 1 then 1, while modal = null writes only 0.
            parcel.writeInt(if (modal) 1 else 0)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(route)
        parcel.writeString(vertical)
        parcel.writeString(maxVersion)
        parcel.writeString(minVersion)
        parcel.writeString(utilityName)
        parcel.writeString(appInstanceUuid)
        parcel.writeStringList(companyNames)
        parcel.writeStringList(availableTabs)
        parcel.writeString(headerTitle)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TraitEntity> {

        override fun createFromParcel(parcel: Parcel): TraitEntity {
            // Arguments follow the write order, and the first readString is forced non-null, so a
            // parcel without a uuid throws.
            return TraitEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<TraitEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android looks up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TraitEntity> = Creator()
    }
}
