/*
 * Routes push data to a shared PushNotificationReceiver when its "default" entry marks the message
 * as coming from zensarix; any other message is left to the caller through a false result.
 */
package com.dorralio.livesafesdk.push;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZensaRixPushReceiver extends ZensaRixBroadcastReceiver {

    /**
     * One instance, created with the class, handles every matching message.
     */
    private static final PushNotificationReceiver pushNotificationReceiver = new PushNotificationReceiver();

    /**
     * Returns true only when the "default" entry is JSON whose "source" is "zensarix". Malformed
     * JSON is logged and returns false.
     */
    public static boolean handleMessage(Context context, Map<String, String> data) {
        try {
            String defaultValue = data.get("default");
            if (defaultValue == null) {
                return false;
            }
            JSONObject valuesJson = new JSONObject(defaultValue);
            if (valuesJson.optString("source").equals("zensarix")) {
                // The app's own package name is passed along with the full data map, not just the
                // parsed JSON.
                pushNotificationReceiver.onReceive(context, context.getPackageName(), data);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
