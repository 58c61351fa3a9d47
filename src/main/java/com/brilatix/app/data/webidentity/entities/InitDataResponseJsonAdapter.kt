/*
 * Converts InitDataResponse to and from JSON with Moshi, handing nested theme, user and building
 * objects to their own adapters from the same Moshi instance. fromJson loops over keys, stores
 * each matched value in a local and clears its mask bit. After endObject the mask picks the direct
 * constructor when all seven keys appeared, or a defaults constructor found by reflection
 * otherwise. toJson writes the keys in the same order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class InitDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitDataResponse>() {
  /**
   * Seven names; the position selectName returns is both the when branch index and the mask bit
   * number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_token", "jwt_token",
      "brand", "initial_route", "theme", "user", "building")

  /**
   * One adapter reads all four string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionToken")

  private val nullableInitDataResponseThemeAdapter: JsonAdapter<InitDataResponseTheme?> =
      moshi.adapter(InitDataResponseTheme::class.java, emptySet(), "theme")

  private val nullableInitDataResponseUserAdapter: JsonAdapter<InitDataResponseUser?> =
      moshi.adapter(InitDataResponseUser::class.java, emptySet(), "user")

  /**
   * Nested building objects go through the building adapter, so the same mask logic runs one level
   * down.
   */
  private val nullableInitDataResponseBuildingAdapter: JsonAdapter<InitDataResponseBuilding?> =
      moshi.adapter(InitDataResponseBuilding::class.java, emptySet(), "building")

  /**
   * Filled on the first parse that lacks a key and reused after; volatile so other threads see the
   * stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<InitDataResponse>? = null

  /**
   * 38 is 21 prefix characters, 16 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InitDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): InitDataResponse {
    var sessionToken: String? = null
    var jwtToken: String? = null
    var brand: String? = null
    var initialRoute: String? = null
    var theme: InitDataResponseTheme? = null
    var user: InitDataResponseUser? = null
    var building: InitDataResponseBuilding? = null
    // Starts with every bit set; bit n is cleared when the key at index n is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A duplicate key overwrites the earlier value; its bit is already clear.
          sessionToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          jwtToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          initialRoute = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          theme = nullableInitDataResponseThemeAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          user = nullableInitDataResponseUserAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          building = nullableInitDataResponseBuildingAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with bits 0 through 6 cleared: all seven keys were present.
    if (mask == 0xffffff80.toInt()) {
      return InitDataResponse(
        sessionToken = sessionToken,
        jwtToken = jwtToken,
        brand = brand,
        initialRoute = initialRoute,
        theme = theme,
        user = user,
        building = building
      )
    }
    // Example: a body with only session_token and user leaves the mask at 0xffffffde; bits 1 to 4
    // and 6 stay set, so those five properties receive their null defaults.
    val localConstructor: Constructor<InitDataResponse> = this.constructorRef ?:
        InitDataResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, InitDataResponseTheme::class.java,
        InitDataResponseUser::class.java, InitDataResponseBuilding::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter, which the defaults constructor expects as
    // null.
    return localConstructor.newInstance(
      sessionToken,
      jwtToken,
      brand,
      initialRoute,
      theme,
      user,
      building,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitDataResponse?) {
    // Writing null throws; wrap the adapter with nullSafe() when the value may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_token")
    nullableStringAdapter.toJson(writer, value_.sessionToken)
    writer.name("jwt_token")
    nullableStringAdapter.toJson(writer, value_.jwtToken)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("initial_route")
    nullableStringAdapter.toJson(writer, value_.initialRoute)
    writer.name("theme")
    nullableInitDataResponseThemeAdapter.toJson(writer, value_.theme)
    writer.name("user")
    nullableInitDataResponseUserAdapter.toJson(writer, value_.user)
    writer.name("building")
    nullableInitDataResponseBuildingAdapter.toJson(writer, value_.building)
    writer.endObject()
  }
}
