/*
 * Converts JSON objects with "token" and "user" keys to SignUpAuth and back, delegating the user
 * object to its own adapter. Because neither constructor parameter has a default, no presence mask
 * or reflective constructor is needed. A missing key simply leaves its local variable null. toJson
 * writes both keys in a fixed order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SignUpAuthJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignUpAuth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableSignUpAuthUserAdapter: JsonAdapter<SignUpAuthUser?> =
      moshi.adapter(SignUpAuthUser::class.java, emptySet(), "user")

  /**
   * Results are built only from what was read: {} yields SignUpAuth(null, null), and if a key
   * repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): SignUpAuth {
    var token: String? = null
    var user: SignUpAuthUser? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> user = nullableSignUpAuthUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Called directly in every case, since all parameters are nullable and have no defaults to
    // fill.
    return SignUpAuth(
        token = token,
        user = user
    )
  }

  public override fun toJson(writer: JsonWriter, value: SignUpAuth?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("user")
    nullableSignUpAuthUserAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  /**
   * 32 equals the length of "GeneratedJsonAdapter(SignUpAuth)".
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SignUpAuth").append(')') }
}
