/*
 * Posts the push token to the server unless it is empty or equal to the last token sent, and
 * records the token only after the call completes.
 */
package com.dorralio.livesafesdk.push;

import android.content.Context;
import android.text.TextUtils;

import com.dorralio.livesafesdk.login.UserWebService;
import com.dorralio.livesafesdk.utils.Prefs;

/**
 * Hands the device's push token to the safety server (as the user's device token), once per
 * token.
 */
public final class PushRegistrationHelper {
    private static final String PK_SENT_PUSH_TOKEN = "preferencesSentPushToken";

    private PushRegistrationHelper() {
    }

    public static void sendRegistrationToServer(final String token, final Context context) {
        if (TextUtils.isEmpty(token) || token.equals(Prefs.with(context).read(PK_SENT_PUSH_TOKEN, null))) {
            return;
        }
        // A failed call is only logged and leaves the stored token unchanged, so the next call
        // with the same token tries again.
        new UserWebService(context).updateDeviceToken(token).subscribe(
                aVoid -> { },
                Throwable::printStackTrace,
                () -> Prefs.with(context).write(PK_SENT_PUSH_TOKEN, token));
    }
}
