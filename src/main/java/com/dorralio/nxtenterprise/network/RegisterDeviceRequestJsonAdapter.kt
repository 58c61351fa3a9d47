/*
 * Parses and writes RegisterDeviceRequest JSON. token and appVersion must be present, while osType
 * and appKind may be left out. A bit mask records which of those two were read, and the class's
 * default-filling constructor uses it to supply defaults for the rest. That constructor is found
 * by reflection once and then cached in a volatile field.
 */
package com.dorralio.nxtenterprise.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "osType", "appKind",
      "appVersion")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "token")
  
  @Volatile
  private var constructorRef: Constructor<RegisterDeviceRequest>? = null
  
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest").append(')') }
  
  override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
    var token: String? = null
    var osType: String? = null
    var appKind: String? = null
    var appVersion: String? = null
    // A set bit tells the default constructor to use that parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value throws at once, while a token that never appears is reported only after
          // the object ends.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        1 -> {
          osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType", "osType", reader)
          // Clears bit 1, osType's position, so the parsed value replaces "android": -1 and
          // 0xfffffffd leaves every bit set except bit 1.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          appKind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKind", "appKind", reader)
          // Clears bit 2, which is appKind's position, so the parsed value replaces
          // "zensarix-core".
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion",
              reader)
        }
      }
    }
    reader.endObject()
    // The first parse looks up the constructor by reflection and stores it. Later parses reuse it,
    // and the volatile field makes the stored reference visible to other threads.
    val localConstructor: Constructor<RegisterDeviceRequest> = this.constructorRef
        ?: RegisterDeviceRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The four values are followed by the mask and a null marker. JSON with only token and
    // appVersion leaves mask0 at -1, so the null osType and appKind are replaced by their
    // defaults. Reading both optional fields clears bits 1 and 2, giving 0xfffffff9.
    return localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        osType,
        appKind,
        appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        mask0,
        null
    )
  }
  
  /**
   * Writes all four fields in a fixed order, including osType and appKind when they hold their
   * defaults.
   */
  override fun toJson(writer: JsonWriter, value: RegisterDeviceRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("osType")
    stringAdapter.toJson(writer, value.osType)
    writer.name("appKind")
    stringAdapter.toJson(writer, value.appKind)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.endObject()
  }
}
