/*
 * Converts MiniAppCommand objects to and from JSON. The three required fields must be present and
 * non-null. The four nullable fields may be absent, and Kotlin defaults then fill them. fromJson
 * records which of those four keys it saw in a bitmask. It then calls the normal constructor when
 * all four are present, or a reflectively found synthetic defaults constructor when any are
 * missing, and caches that constructor. toJson always emits all seven keys in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.data.api.annotations.RequestPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MiniAppCommandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MiniAppCommand>() {
  /**
   * Indices 3 to 6 here match the bits 3 to 6 that fromJson clears in mask0, and those in turn
   * match the constructor parameter positions of the four defaulted fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verb", "base_url", "rurl", "params", "headers",
      "operation", "payload")

  private val verbAdapter: JsonAdapter<Verb> = moshi.adapter<Verb>(Verb::class.java, emptySet(),
      "verb")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "baseUrl")

  /**
   * One adapter serves both params and headers because they share the Map<String, String> type;
   * JSON null yields a null map.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "params")

  private val nullableOperationAdapter: JsonAdapter<Operation?> = moshi.adapter<Operation?>(
      Operation::class.java, emptySet(), "operation")

  /**
   * Moshi fails here, when the adapter is built, if no adapter is registered for Any with the
   * RequestPayload qualifier.
   */
  private val nullableAnyAtRequestPayloadAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      setOf(RequestPayload()), "payload")

  /**
   * The synthetic constructor is looked up lazily and shared across calls. Volatile lets other
   * threads see it once it is stored; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MiniAppCommand>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MiniAppCommand").append(')') }

  override fun fromJson(reader: JsonReader): MiniAppCommand {
    var verb: Verb? = null
    var baseUrl: String? = null
    var rurl: String? = null
    var params: Map<String, String>? = null
    var headers: Map<String, String>? = null
    var operation: Operation? = null
    var payload: Any? = null
    // Starting at -1 sets every bit, meaning "use the default"; each defaulted key that is read
    // clears its bit, even when its value is an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> verb = verbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verb",
            "verb", reader)
        1 -> baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl",
            "base_url", reader)
        2 -> rurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rurl", "rurl",
            reader)
        3 -> {
          params = nullableMapOfStringStringAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3 (value 8), which is the position of params in the constructor.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          headers = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          operation = nullableOperationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          payload = nullableAnyAtRequestPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff87 is -1 with bits 3 to 6 cleared (0x78 = 8 + 16 + 32 + 64), so this branch runs
    // only when params, headers, operation and payload all appeared.
    return if (mask0 == 0xffffff87.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MiniAppCommand(
          verb = verb ?: throw Util.missingProperty("verb", "verb", reader),
          baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "base_url", reader),
          rurl = rurl ?: throw Util.missingProperty("rurl", "rurl", reader),
          params = params,
          headers = headers,
          operation = operation,
          payload = payload
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MiniAppCommand> = this.constructorRef ?:
          MiniAppCommand::class.java.getDeclaredConstructor(Verb::class.java, String::class.java,
          String::class.java, Map::class.java, Map::class.java, Operation::class.java,
          Any::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also {
          // Caching avoids repeating the reflective lookup on later decodes that lack some
          // optional key.
          this.constructorRef = it
          }
      // The mask tells the synthetic constructor which parameters get their defaults. For example,
      // if only params was read, mask0 is 0xfffffff7, so headers, operation and payload fall back
      // to null. The final null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          verb ?: throw Util.missingProperty("verb", "verb", reader),
          baseUrl ?: throw Util.missingProperty("baseUrl", "base_url", reader),
          rurl ?: throw Util.missingProperty("rurl", "rurl", reader),
          params,
          headers,
          operation,
          payload,
          mask0,
          null
      )
    }
  }

  /**
   * Nulls are rejected; nullable fields are still written, and whether a null entry appears
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MiniAppCommand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verb")
    verbAdapter.toJson(writer, value.verb)
    writer.name("base_url")
    stringAdapter.toJson(writer, value.baseUrl)
    writer.name("rurl")
    stringAdapter.toJson(writer, value.rurl)
    writer.name("params")
    nullableMapOfStringStringAdapter.toJson(writer, value.params)
    writer.name("headers")
    nullableMapOfStringStringAdapter.toJson(writer, value.headers)
    writer.name("operation")
    nullableOperationAdapter.toJson(writer, value.operation)
    writer.name("payload")
    nullableAnyAtRequestPayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
