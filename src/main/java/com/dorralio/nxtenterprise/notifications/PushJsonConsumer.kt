/*
 * Single-method callback that accepts a JSONObject for processing.
 */
package com.dorralio.nxtenterprise.notifications

import org.json.JSONObject

interface PushJsonConsumer {
    fun consumeJson(jsonObject: JSONObject)
}
