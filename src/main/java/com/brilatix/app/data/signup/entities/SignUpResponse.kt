/*
 * Holds the four fields of a sign-up reply, each nullable and null by default, so a key missing
 * from the JSON stays null; equality and hashing are written out by hand over the same four
 * fields.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpResponse (
        @Json(name = "message")
        val message: String? = null,
        @Json(name = "path")
        val path: String? = null,
        @Json(name = "statusCode")
        val statusCode: Int? = null,
        @Json(name = "timestamp")
        val timestamp: String? = null
) : Serializable {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SignUpResponse) return false

                if (message != other.message) return false
                if (path != other.path) return false
                if (statusCode != other.statusCode) return false
                return timestamp == other.timestamp
        }

        /**
         * Folds the fields in declaration order with multiplier 31, with null counting as 0 and
         * statusCode adding its own int; e.g. only statusCode = 400 gives ((0·31+0)·31+400)·31+0 =
         * 12400.
         */
        override fun hashCode(): Int {
                var result = message?.hashCode() ?: 0
                result = 31 * result + (path?.hashCode() ?: 0)
                result = 31 * result + (statusCode ?: 0)
                result = 31 * result + (timestamp?.hashCode() ?: 0)
                return result
        }
}
