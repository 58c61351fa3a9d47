/*
 * Turns a push data map into an LsPush holding a PushType and a JSON payload string. The key that
 * is present picks the format, checked in the order value, message, default. A map with none of
 * these keys yields PushType.NONE with an empty object, and so does a value-keyed map whose
 * conversion throws.
 */
package com.dorralio.livesafesdk.push

import com.dorralio.nxtenterprise.notifications.LsPush
import com.dorralio.nxtenterprise.notifications.PushType
import com.dorralio.nxtenterprise.notifications.toPushType
import org.json.JSONObject

object PushDecoder {

    private const val NEWS_ID = "newstypeid"
    private const val CHAT_NEWS_ID = "100"
    private const val PUBLISHED_ID = "110"
    private const val BROADCAST_NEWS_ID = "120"
    private const val NOTIFICATION_TYPE_CHECK_IN = "150"
    private const val NOTIFICATION_TYPE_CHECK_IN_DRILL = "160"

    @JvmStatic
    fun decodePush(data: Map<String, String>): LsPush {
        return if (data.keys.contains("value")) {
            return try {
                LsPush(data["type"].toPushType(), data["value"] ?: "{}")
            } catch (e: Exception) {
                LsPush(PushType.NONE, "{}")
            }
        } else if (data.keys.contains("message")) {
            // Only the nested data.type is read, and the payload is the empty object, so the rest
            // of the message is dropped.
            val pushType = when (JSONObject(data["message"]).optJSONObject("data")?.optString("type")) {
                "request_location" ->
                    PushType.LS7_LOCATION_REQUEST
                else -> PushType.NONE
            }

            LsPush(pushType, "{}")
        } else if (data.keys.contains("default")) {
            // The newstypeid value selects the type. For example, {"newstypeid":"150"} and "160"
            // both give LS7_CHECKIN, and the whole default string becomes the payload.
            LsPush(when (JSONObject(data["default"]).optString(NEWS_ID)) {
                CHAT_NEWS_ID -> PushType.LS7_CHAT
                PUBLISHED_ID -> PushType.LS7_PUBLISHED
                BROADCAST_NEWS_ID -> PushType.LS7_BROADCAST
                NOTIFICATION_TYPE_CHECK_IN -> PushType.LS7_CHECKIN
                NOTIFICATION_TYPE_CHECK_IN_DRILL -> PushType.LS7_CHECKIN
                else -> PushType.NONE
            }, data["default"]!!)
        } else {
            LsPush(PushType.NONE, "{}")
        }
    }
}
