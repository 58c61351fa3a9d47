/*
 * Reads and writes SsoAuthenticateV2 as a JSON object, with one string adapter shared by email,
 * uuid and token. fromJson records in a bit mask which of the defaulted properties were found.
 * When all three were found it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor through reflection, so the absent ones take their defaults. That
 * constructor is looked up once and kept in constructorRef for later calls.
 */
package com.brilatix.app.data.jwt.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SsoAuthenticateV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoAuthenticateV2>() {
    /**
     * It is volatile so that a constructor cached by one thread is seen by the others. Concurrent
     * first calls may each look it up, and any of the results works the same.
     */
    @Volatile
    private var constructorRef: Constructor<SsoAuthenticateV2>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "uuid",
        "token",
        "expires_in",
        "refresh_token",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "expiresIn"
        )
    private val nullableJwtV3RefreshTokenAdapter: JsonAdapter<JwtV3RefreshToken?> =
        moshi.adapter(
            JwtV3RefreshToken::class.java,
            emptySet(),
            "jwtV3RefreshToken"
        )

    override fun fromJson(reader: JsonReader): SsoAuthenticateV2 {
        // Starts with all bits set. Bits 0, 1 and 2 stand for email, uuid and token, and a bit
        // that is still set means that property was absent and takes its default.
        var mask0 = -1
        var email: String? = null
        var uuid: String? = null
        var token: String? = null
        var expiresIn: Long? = null
        var refreshToken: JwtV3RefreshToken? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null is passed as
                    // read rather than as a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // expiresIn and refreshToken have no default, so they touch no mask bit and
                    // stay null when missing.
                    expiresIn = nullableLongAdapter.fromJson(reader)
                }

                4 -> {
                    refreshToken = nullableJwtV3RefreshTokenAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its three low bits cleared, meaning all three defaulted keys were
        // present. For example, if only email and token are present the mask is 0xfffffffa, so bit
        // 1 stays set and uuid takes its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            SsoAuthenticateV2(
                email = email,
                uuid = uuid,
                token = token,
                expiresIn = expiresIn,
                jwtV3RefreshToken = refreshToken
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val constructorRef = this.constructorRef
            val constructor = constructorRef
                ?: kotlin.run {
                    // The parameter types mirror the five properties, then the Int mask, then the
                    // marker type Moshi uses to pick the synthetic default constructor.
                    val cstr = SsoAuthenticateV2::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        JwtV3RefreshToken::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = cstr
                    cstr
                }
            // The trailing null fills the marker parameter.
            constructor.newInstance(
                email,
                uuid,
                token,
                expiresIn,
                refreshToken,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected, so nullable values need nullSafe(). All five keys are written in the same
     * order as options.
     */
    override fun toJson(writer: JsonWriter, value: SsoAuthenticateV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)

        writer.name("refresh_token")
        nullableJwtV3RefreshTokenAdapter.toJson(writer, value.jwtV3RefreshToken)

        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(SsoAuthenticateV2)", which is 39 characters, the capacity
     * given to buildString.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter")
            append('(')
            append("SsoAuthenticateV2")
            append(')')
        }
    }
}
