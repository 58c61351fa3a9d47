/*
 * Carries optional details for a navigation command. Moshi maps them from snake_case JSON keys,
 * and for parceling they are written as four plain strings.
 */
package com.brilatix.app.data.navigation.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NavigationOptions(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "title") val title: String? = null
) : Serializable, Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them: uuid, building uuid, url,
     * title. Parcel string methods accept null, so absent fields round-trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(buildingUuid)
        parcel.writeString(url)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NavigationOptions> {
        override fun createFromParcel(parcel: Parcel): NavigationOptions = NavigationOptions(parcel)

        override fun newArray(size: Int): Array<NavigationOptions?> {
            return arrayOfNulls(size)
        }
    }
}
