package com.dorralio.livesafesdk.utils;

import android.text.TextUtils;

/**
 * Name helpers of the chat screens.
 */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * Up to two initials in upper case: "Jane Doe" gives "JD", "jane" gives "J", none gives "".
     */
    public static String getInitials(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }
}
