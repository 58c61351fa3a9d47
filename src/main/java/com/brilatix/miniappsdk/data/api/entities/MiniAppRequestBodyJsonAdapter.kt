/*
 * Converts MiniAppRequestBody to and from a JSON object with Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per field type, and fromJson and toJson pass each field's
 * value to the matching delegate. Reading collects fields into nullable locals in any key order
 * and builds the body only after the closing brace, so all six keys are required and none may be
 * JSON null. Writing emits all six keys in declaration order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MiniAppRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiniAppRequestBody>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * these strings would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("command", "timestamp", "ver",
        "transaction", "meta", "headers")

    private val miniAppCommandAdapter: JsonAdapter<MiniAppCommand> = moshi.adapter(MiniAppCommand::class.java,
        emptySet(), "command")

    /**
     * One String adapter serves timestamp, ver and transaction; the last argument only labels the
     * field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timestamp")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

    /**
     * Built as a parameterized Map type with String keys and values, so Moshi picks a map adapter
     * that reads both as strings.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(),
        "headers")

    override fun fromJson(reader: JsonReader): MiniAppRequestBody? {
        var _reader = reader
        _reader.beginObject()
        var command: MiniAppCommand? = null
        var timestamp: String? = null
        var ver: String? = null
        var transaction: String? = null
        var meta: Meta? = null
        var headers: Map<String, String>? = null

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    _reader.skipName()
                    _reader.skipValue()
                }
                // A key that is present with a JSON null value throws a JsonDataException at once,
                // naming the field and the reader path.
                0 -> command = miniAppCommandAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("command",
                    "command", _reader)
                1 -> timestamp = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", _reader)
                2 -> ver = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("ver", "ver", _reader)
                3 -> transaction = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("transaction",
                    "transaction", _reader)
                4 -> meta = metaAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("meta", "meta", _reader)
                5 -> headers = mapOfStringStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("headers",
                    "headers", _reader)
            }
        }
        _reader.endObject()
        // A field left null means its key never appeared, so missingProperty throws. For example,
        // an object with only command and ver fails on timestamp first, because the checks run in
        // argument order.
        return MiniAppRequestBody(
            command = command ?: throw Util.missingProperty("command", "command", _reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", _reader),
            ver = ver ?: throw Util.missingProperty("ver", "ver", _reader),
            transaction = transaction ?: throw Util.missingProperty("transaction", "transaction", _reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", _reader),
            headers = headers ?: throw Util.missingProperty("headers", "headers", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiniAppRequestBody?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("command")
        miniAppCommandAdapter.toJson(_writer, value_.command)
        _writer.name("timestamp")
        stringAdapter.toJson(_writer, value_.timestamp)
        _writer.name("ver")
        stringAdapter.toJson(_writer, value_.ver)
        _writer.name("transaction")
        stringAdapter.toJson(_writer, value_.transaction)
        _writer.name("meta")
        metaAdapter.toJson(_writer, value_.meta)
        _writer.name("headers")
        mapOfStringStringAdapter.toJson(_writer, value_.headers)
        _writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MiniAppRequestBody"). append(')')
    }
}
