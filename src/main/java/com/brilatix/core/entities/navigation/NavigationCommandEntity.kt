/*
 * Carries a navigation command (an optional type, a value string and optional options) and writes
 * it to an Android Parcel field by field. The nested type and options use their own writeToParcel
 * and CREATOR, so these three classes must stay in step.
 */
package com.brilatix.core.entities.navigation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class NavigationCommandEntity(
    val type: NavigationTypeEntity?,
    val value: String?,
    val options: NavigationOptionsEntity?
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // A 0 or 1 presence flag comes before each nullable nested object, so the reader knows
        // whether to build one or yield null.
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            type.writeToParcel(dest, flags)
        }
        writeString(value)
        if (options == null) {
            writeInt(0)
        } else {
            writeInt(1)
            options.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<NavigationCommandEntity> {
        /**
         * Reads in exactly the write order: flag, type, value, flag, options; any reordering
         * misaligns every later field.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            NavigationCommandEntity(
                if (readInt() == 0) null else NavigationTypeEntity.CREATOR.createFromParcel(
                    source
                ),
                readString(),
                if (readInt() == 0) null else NavigationOptionsEntity.CREATOR.createFromParcel(
                    source
                )
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NavigationCommandEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationCommandEntity> = Creator()
    }
}
