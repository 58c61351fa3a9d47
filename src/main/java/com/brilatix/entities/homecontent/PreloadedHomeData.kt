/*
 * Carries preloaded user info, a building list and a theme between Android components as a
 * Parcelable. writeToParcel and Creator must stay in lockstep: the user info is written as a
 * Serializable, and the list and theme each get a 0/1 presence flag, all read back in the same
 * order.
 */
package com.brilatix.entities.homecontent

import android.os.Parcel
import android.os.Parcelable
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity

data class PreloadedHomeData(
	val userInfo: UserInfoEntity?,
	val buildings: List<BuildingEntity>?,
	val theme: ThemeEntity?
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeSerializable(userInfo)
		if (buildings == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// A list of two buildings is written as 1, 2, then two parcelables, and the count
			// sizes the read loop.
			out.writeInt(buildings.size)
			buildings.forEach { out.writeParcelable(it, flags) }
		}

		if (theme == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			theme.writeToParcel(out, flags)
		}
	}

	class Creator : Parcelable.Creator<PreloadedHomeData> {
		override fun createFromParcel(parcel: Parcel): PreloadedHomeData {
			return PreloadedHomeData(
				userInfo = parcel.readSerializable() as UserInfoEntity?,
				buildings = if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					val list = ArrayList<BuildingEntity?>(size)
					repeat(size) {
						list.add(parcel.readParcelable(PreloadedHomeData::class.java.classLoader))
					}

					@Suppress("UNCHECKED_CAST")
					(list as List<BuildingEntity>)
				},
				theme = if (parcel.readInt() == 0) {
					null
				} else {
					// The theme was written without a class tag, so it must be rebuilt through
					// ThemeEntity.CREATOR directly.
					ThemeEntity.CREATOR.createFromParcel(parcel)
				}
			)
		}

		override fun newArray(size: Int): Array<PreloadedHomeData?> = arrayOfNulls(size)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PreloadedHomeData> = Creator()
	}
}
