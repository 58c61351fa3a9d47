package com.brilatix.app.data.navigation.entities

import android.os.Parcel
import android.os.Parcelable
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.navigation.NavigationOptionsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NavigationCommand(
    @Json(name = "type") val type: NavigationType? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "options") val options: NavigationOptions? = null
) : Serializable, Parcelable {

    // Nullable parcelables are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NavigationType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) NavigationOptions.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type writes only 0, so the reader skips NavigationType and yields null.
        type.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(value)
        options.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * A null type or null options stays null in the domain entity instead of failing.
     */
    fun toDomainEntity() = NavigationCommandEntity(
        type?.toDomainEntity(),
        value,
        options?.let {
            NavigationOptionsEntity(
                it.uuid,
                it.buildingUuid,
                it.url,
                it.title,
            )
        }
    )

    companion object CREATOR : Parcelable.Creator<NavigationCommand> {
        override fun createFromParcel(parcel: Parcel): NavigationCommand = NavigationCommand(parcel)

        override fun newArray(size: Int): Array<NavigationCommand?> {
            return arrayOfNulls(size)
        }
    }
}
