/*
 * Holds route details for a navigation command as four nullable strings, written to a Parcel in
 * declaration order and read back in the same order by Creator.
 */
package com.brilatix.core.entities.navigation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class NavigationOptionsEntity(
    val uuid: String?,
    val buildingUuid: String?,
    val url: String?,
    val title: String?
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeString accepts null and readString returns it, so no presence flags are needed
        // here, unlike in the parent command.
        writeString(uuid)
        writeString(buildingUuid)
        writeString(url)
        writeString(title)
    }

    class Creator : Parcelable.Creator<NavigationOptionsEntity> {
        override fun createFromParcel(source: Parcel) = with(source) {
            NavigationOptionsEntity(
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NavigationOptionsEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationOptionsEntity> = Creator()
    }
}
