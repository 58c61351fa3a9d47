/*
 * Holds a building's descriptive fields, all nullable with null defaults, and moves them through
 * Android Parcels as well as Java serialization. writeToParcel and CREATOR.createFromParcel must
 * write and read the same fields in the same order. The nullable Boolean is stored as a presence
 * int followed by a value int. secondaryContent is written as a Serializable.
 */
package com.brilatix.core.entities.building

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class BuildingEntity(

    val address: String? = null,
    val allowsGuestSignUp: Boolean? = null,
    val assetUuid: String? = null,
    val currencyType: String? = null,
    val description: String? = null,
    val displayName: String? = null,
    val heroImageUrl: String? = null,
    val imageUrl: String? = null,
    val locale: String? = null,
    val name: String? = null,
    val portfolioCompanyUuid: String? = null,
    val portfolioUuid: String? = null,
    val route: String? = null,
    val secondaryContent: SecondaryContentEntity? = null,
    val streetNumber: String? = null,
    val timezone: String? = null,
    val url: String? = null,
    val uuid: String? = null): Serializable, Parcelable {


    companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<BuildingEntity> {
          // Reads values by position in constructor-parameter order, which must match the write
          // order in writeToParcel. Adding, removing or reordering a field on only one side shifts
          // every later value into the wrong property.
          override fun createFromParcel(parcel: Parcel): BuildingEntity {
              return BuildingEntity(
                  parcel.readString(),
                  // presence flag first, then the value itself
                  if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readSerializable() as SecondaryContentEntity?,
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString())
          }

          override fun newArray(size: Int): Array<BuildingEntity?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(address)
        // Parcel has no nullable Boolean, so it is written as ints: null becomes 0, true becomes
        // 1,1 and false becomes 1,0. createFromParcel reads the presence int first and only then
        // the value int.
        if (allowsGuestSignUp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (allowsGuestSignUp) 1 else 0)
        }
        out.writeString(assetUuid)
        out.writeString(currencyType)
        out.writeString(description)
        out.writeString(displayName)
        out.writeString(heroImageUrl)
        out.writeString(imageUrl)
        out.writeString(locale)
        out.writeString(name)
        out.writeString(portfolioCompanyUuid)
        out.writeString(portfolioUuid)
        out.writeString(route)
        // Must stay in step with createFromParcel, which uses readSerializable and casts the
        // result to SecondaryContentEntity?.
        out.writeSerializable(secondaryContent)
        out.writeString(streetNumber)
        out.writeString(timezone)
        out.writeString(url)
        out.writeString(uuid)
    }
}
