/*
 * Lists the kinds of navigation a command can perform, each tied to its wire string. Each constant
 * maps one-to-one to a NavigationTypeEntity. A constant is parcelled as its enum name, and strings
 * from JSON are resolved through fromType.
 */
package com.brilatix.app.data.navigation.entities

import android.os.Parcel
import android.os.Parcelable
import com.brilatix.core.entities.navigation.NavigationTypeEntity
import java.io.Serializable

enum class NavigationType(val type: String) : Serializable, Parcelable {

    NATIVE_SCREEN("NATIVE_SCREEN"),
    NATIVE_LINK("NATIVE_LINK"),
    WEBVIEW("WEBVIEW"),
    EXTERNAL_DEEPLINK("EXTERNAL_DEEPLINK"),
    SAML("SAML");

    fun toDomainEntity() = when(this) {
        NATIVE_SCREEN -> NavigationTypeEntity.NATIVE_SCREEN
        NATIVE_LINK -> NavigationTypeEntity.NATIVE_LINK
        WEBVIEW -> NavigationTypeEntity.WEBVIEW
        EXTERNAL_DEEPLINK -> NavigationTypeEntity.EXTERNAL_DEEPLINK
        SAML -> NavigationTypeEntity.SAML
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, which CREATOR turns back with valueOf. A null or unknown name
        // throws there.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationType> = object : Parcelable.Creator<NavigationType> {
            override fun createFromParcel(parcel: Parcel): NavigationType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<NavigationType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matches on the type string, not the constant name. Null or any unmatched string, such as
         * lowercase "webview", returns null.
         */
        fun fromType(type: String?): NavigationType? {
            return when (type) {
                NATIVE_SCREEN.type -> NATIVE_SCREEN
                NATIVE_LINK.type -> NATIVE_LINK
                WEBVIEW.type -> WEBVIEW
                EXTERNAL_DEEPLINK.type -> EXTERNAL_DEEPLINK
                SAML.type -> SAML
                else -> null
            }
        }
    }
}
