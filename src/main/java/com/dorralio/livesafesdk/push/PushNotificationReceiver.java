/*
 * Receives raw push maps and routes the ones it handles to PushNotificationFactory. The
 * constructor registers this object with PushManager for each LS7 broadcast type. onReceive drops
 * payloads meant for another package and checks that the "default" entry parses as JSON. If no
 * session has started, it starts one and then reruns itself. It then decodes the map with
 * PushDecoder, drops chat pushes flagged by shouldSuppressPushForLs9867 and passes the rest to
 * PushManager.handlePush. handlePush maps each push type to one factory method and reports whether
 * it handled the push.
 */
package com.dorralio.livesafesdk.push;

import android.content.Context;
import android.util.Log;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;
import com.dorralio.nxtenterprise.notifications.LsPush;
import com.dorralio.nxtenterprise.notifications.PushHandler;
import com.dorralio.nxtenterprise.notifications.PushManager;
import com.dorralio.nxtenterprise.notifications.PushPriority;
import com.dorralio.nxtenterprise.notifications.PushType;

import java.util.Map;

import org.json.JSONObject;

public class PushNotificationReceiver extends ZensaRixBroadcastReceiver implements PushHandler {
    private static final String TAG = "PushNotificationReceiver";

    public PushNotificationReceiver() {
        // Each new instance registers itself again for every type in
        // PushType.getLs7BroadcastTypes().
        for (PushType pushType : PushType.getLs7BroadcastTypes()) {
            PushManager.registerHandler(pushType, this);
        }
    }

    /**
     * A new factory is built for each push, using that push's Context.
     */
    public PushNotificationFactory getPushNotificationFactory(final Context context) {
        return new PushNotificationFactory(context);
    }

    private static boolean isSourceZensaRix(JSONObject data) {
        // The match is exact and case-sensitive, so "ZensaRix" does not count.
        return data.has("source") && data.optString("source").equals("zensarix");
    }

    /**
     * Whether a chat push carries the current user's id and did not come from the "zensarix" source.
     */
    public static boolean shouldSuppressPushForLs9867(LsPush lsPush) {
        // Example: a chat push with userid 12, when the current user's id is 12, is suppressed if
        // its source is "app" but not if its source is "zensarix".
        JSONObject lsPushValues = lsPush.getValueAsJson();

        // ZensaRixSDK.getInstance() is checked for null before getUser() is called on it. A
        // missing userid gives -1 through optInt.
        return lsPush.getType() == PushType.LS7_CHAT &&
                lsPushValues.has("userid") &&
                ZensaRixSDK.getInstance() != null &&
                lsPushValues.optInt("userid", -1) == ZensaRixSDK.getInstance().getUser().getId() &&
                !isSourceZensaRix(lsPushValues);
    }

    @Override
    public boolean handlePush(LsPush push, Context context) {
        PushNotificationFactory factory = getPushNotificationFactory(context);
        // Types outside these four fall through to return false.
        switch (push.getType()) {
            case LS7_CHAT:
                factory.showChatNotification(push.getValueAsJson());
                return true;
            case LS7_BROADCAST:
                factory.showBroadcastNotification(push.getValueAsJson());
                return true;
            case LS7_CHECKIN:
                factory.showBroadcastCheckInNotification(push.getValueAsJson());
                return true;
            case LS7_PUBLISHED:
                factory.showPublishedNotification(push.getValueAsJson());
                return true;
        }
        return false;
    }

    @Override
    public boolean shouldHandlePreviouslyHandledPush() {
        return false;
    }

    @Override
    public PushPriority getPriority() {
        return PushPriority.LS7_SDK_FALLBACK;
    }

    public void onReceive(final Context context, final String packageName, final Map<String, String> data) {
        // A null package name counts as this package.
        boolean isForOurPackage = isForOurPackage(context, packageName);
        if (isForOurPackage) {
            final JSONObject dataJson;
            // The catch takes any Exception, so any failure to build the object is logged, tracked
            // as "pushDataNull" with the package name, and the push is dropped.
            try {
                dataJson = new JSONObject(data.get("default"));
            } catch (Exception ignore) {
                Log.e(TAG, "JSON data error with payload " + data.get("default"));
                AnalyticsUtils.trackEvent(
                        ZensaRixSDK.getInstance().getTracker(),
                        "non-fatal",
                        "pushDataNull",
                        packageName);
                return;
            }

            // Without a session the push is deferred: onReceive runs again with the same arguments
            // once startSession succeeds. The failure callback does nothing.
            if (!ZensaRixSDK.isSessionStarted()) {
                ZensaRixSDK.getInstance().startSession(
                        new Result<Void>() {
                            @Override
                            public void call(final Void aVoid) {
                                onReceive(context, packageName, data);
                            }
                        },
                        new Result<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {

                            }
                        },
                        null
                );
            } else {
                String.format("payload: %s", dataJson.toString());
                // Decoding starts again from the raw map; dataJson served only to confirm that the
                // payload parses.
                LsPush lsPush = PushDecoder.decodePush(data);

                // Suppressed pushes stop here, before any registered handler sees them.
                if (shouldSuppressPushForLs9867(lsPush)) {
                    return;
                }

                PushManager.handlePush(lsPush, context);
            }
        }
    }
}
