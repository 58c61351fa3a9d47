/*
 * Wraps an incoming push as a PushType plus its raw JSON value string, and builds one from a
 * string map.
 */
package com.dorralio.nxtenterprise.notifications

import org.json.JSONObject

class LsPush(val type: PushType, val valueString:String = "{}") {

    /**
     * Parsed eagerly at construction, so a malformed value string makes the constructor throw.
     */
    val valueAsJson = JSONObject(valueString)

    companion object {
        fun from(map: Map<String, String>): LsPush {
            return try {
                LsPush(
                        map["type"].toPushType(),
                        map["value"] ?: "{}"
                )
            } catch(e: Exception) {
                // Any failure, including bad JSON, yields a NONE push, which
                // PushManager.handlePush rejects immediately.
                LsPush(PushType.NONE)
            }
        }
    }
}
