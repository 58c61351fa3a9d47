/*
 * Lists the kinds of navigation target; each constant crosses a Parcel as its name string and is
 * rebuilt with valueOf.
 */
package com.brilatix.core.entities.navigation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

enum class NavigationTypeEntity : Serializable, Parcelable {
    NATIVE_SCREEN,
    NATIVE_LINK,
    WEBVIEW,
    EXTERNAL_DEEPLINK,
    SAML;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
    }

    class Creator : Parcelable.Creator<NavigationTypeEntity> {
        /**
         * A null string throws at !!, and a name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NavigationTypeEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationTypeEntity> = Creator()
    }
}
