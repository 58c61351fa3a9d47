/*
 * Moshi adapter that turns OsType into and from the lowercase JSON strings "android" and "ios".
 * Parsing any other string throws JsonDataException, which fails the whole parse.
 */
package com.dorralio.nxtenterprise.utils.webutils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class OsTypeMoshiAdapter {
    @FromJson
    fun fromJson(s: String): OsType {
        return when (s) {
            "android" -> OsType.Android
            "ios" -> OsType.IOs
            else -> throw JsonDataException()
        }
    }

    @ToJson
    fun toJson(osType: OsType): String {
        return when (osType) {
            is OsType.Android -> "android"
            is OsType.IOs -> "ios"
        }
    }
}
