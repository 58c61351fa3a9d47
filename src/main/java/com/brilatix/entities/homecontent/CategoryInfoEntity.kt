/*
 * Holds one home-content category entry and lets Android move it between components as a
 * Parcelable, while also marking it Serializable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order, because a Parcel stores values by position rather
 * than by name. Nullable Booleans and the nullable content type are each written as a presence int
 * followed by the value. Enums are written by constant name and rebuilt with valueOf. Any field
 * added, removed or reordered must change both methods together.
 */
package com.brilatix.entities.homecontent

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class CategoryInfoEntity(
    val uuid: String?,
    val active: Boolean?,
    val type: String?,
    val title: String?,
    val subTitle: String?,
    val descriptionTitle: String?,
    val imageUrl: String?,
    val imageAltText: String?,
    val rsvpEnabled: Boolean?,
    val message: String?,
    val contentType: HomeContentTypeEntity?,
    val description: String?,
    val ctaUrl: String?,
    val ctaLabel: String?,
    val url: String?,
    val directions: String?,
    val displayCalendarIcon: Boolean?,
    val displayStartAt: String?,
    val startAt: String?,
    val endAt: String?,
    val price: String?,
    val navigationCommand: NavigationCommandEntity?,
    val sourceTypeEntity: HomeContentSourceTypeEntity,
) : Serializable, Parcelable {
    /**
     * Builds an entry that has only uuid and type set. Every other nullable field is null, and the
     * source type is BACKEND.
     */
    constructor(uuid: String?, type: String?) : this(uuid, null, type, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, HomeContentSourceTypeEntity.BACKEND)

    /**
     * Returns 0 because no field needs special Parcel handling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uuid)
        // A null Boolean is written as a single 0. A present Boolean is written as 1 and then its
        // value, so active = false writes 1 then 0. The reader checks the first int before reading
        // a second one.
        if (this.active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.active) 1 else 0)
        }
        parcel.writeString(this.type)
        parcel.writeString(this.title)
        parcel.writeString(this.subTitle)
        parcel.writeString(this.descriptionTitle)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.imageAltText)
        if (this.rsvpEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.rsvpEnabled) 1 else 0)
        }
        parcel.writeString(this.message)
        // The enum is written by name, so renaming a HomeContentTypeEntity constant makes valueOf
        // throw when parceled data is read back.
        if (this.contentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.contentType.name)
        }
        parcel.writeString(this.description)
        parcel.writeString(this.ctaUrl)
        parcel.writeString(this.ctaLabel)
        parcel.writeString(this.url)
        parcel.writeString(this.directions)
        // Uses the same presence-then-value encoding as active and rsvpEnabled, only in a
        // different form.
        val isNull = if (this.displayCalendarIcon == null) 0 else 1
        parcel.writeInt(isNull)
        if (this.displayCalendarIcon != null) {
            parcel.writeInt(if (this.displayCalendarIcon) 1 else 0)
        }
        parcel.writeString(this.displayStartAt)
        parcel.writeString(this.startAt)
        parcel.writeString(this.endAt)
        parcel.writeString(this.price)
        // The reader loads this nested Parcelable with the class loader of CategoryInfoEntity.
        parcel.writeParcelable(this.navigationCommand, flags)
        // This field is non-null, so no presence flag is written. The reader relies on !! and
        // valueOf.
        parcel.writeString(this.sourceTypeEntity.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfoEntity> = object : Parcelable.Creator<CategoryInfoEntity> {
            // The arguments are listed in primary-constructor order and read in writeToParcel
            // order. Kotlin evaluates them left to right, so each presence int is consumed before
            // its value.
            override fun createFromParcel(parcel: Parcel): CategoryInfoEntity {
                return CategoryInfoEntity(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else HomeContentTypeEntity.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(CategoryInfoEntity::class.java.classLoader),
                    HomeContentSourceTypeEntity.valueOf(parcel.readString()!!),
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CategoryInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
