/*
 * Sends analytics events and screen views through AnalyticsManager, and for one event path also
 * through a Google Analytics Tracker. The string constants are category, action and label values
 * for callers, and the int constants are custom-dimension indices. trackEvent and trackScreen go
 * straight to AnalyticsManager. trackEventCustomDimens builds a HitBuilders.EventBuilder from the
 * ZensaRixSDK organization and the caller's map, then hands that builder to both AnalyticsManager
 * and the tracker.
 */
package com.dorralio.livesafesdk.utils;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import android.text.TextUtils;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.nxtenterprise.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {
    public static final String UI = "ui";
    public static final String SYSTEM = "system";
    public static final String NON_FATAL = "non-fatal";
    public static final String MAP_PIN_TAPPED = "mapPinTapped";
    public static final String TRAY_EXPAND = "trayExpand";
    public static final String GET_DIRECTIONS = "getDirections";
    public static final String SAFEWALK_FROM_SAFETYMAP = "safeWalkFromSafetyMap";
    public static final String SAFETY_MAP = "SafetyMap";
    public static final String TIP_ABANDON = "tipAbandon";
    public static final String PUSH_DATA_NULL = "pushDataNull";
    public static final String CATEGORY_SYSTEM = "system";

    public static final String REPORT_TIP_DETAILS = "Report_tipDetails";
    public static final String REPORT_SELECT_TIP_TYPE = "Report_selectTipType";
    public static final String REPORT_TIP_SUBMIT_CONFIRM = "Report_tipSubmitConfirm";
    public static final String TIP_CHAT = "TipChat";
    public static final String BROADCAST = "Broadcast";

    public static final String LOCATION_UPDATE = "LocationUpdate";
    public static final String LOCATION_THROWN = "locationUpdateFailure";

    public static final String LABEL_200 = "200";
    public static final String LABEL_500 = "500";
    public static final String LABEL_OTHER = "other";

    public static final String LAYER_MENU_ACTIVATE = "layer_MenuActivate";
    public static final String LAYER_ITEM_TAPPED = "layer_ItemTapped";

    /**
     * Replaces a null category, action or label with NO_CATEGORY, NO_ACTION or NO_LABEL; empty
     * strings pass through unchanged. The built hit map is passed along only when a builder is
     * given. Both calls pass the values in the order action, label, category.
     */
    private static void reportEventToAnalyticsManager(final String category, final String action, final String label, HitBuilders.EventBuilder eventBuilder) {
        if(eventBuilder != null)
            AnalyticsManager.Companion.reportEvent( action != null ? action : "NO_ACTION"
                    , label != null ? label : "NO_LABEL"
                    , category != null ? category : "NO_CATEGORY"
                    , eventBuilder.build());
        else
            AnalyticsManager.Companion.reportEvent( action != null ? action : "NO_ACTION"
                    , label != null ? label : "NO_LABEL"
                    , category != null ? category : "NO_CATEGORY");
    }

    public static void trackEvent(final Tracker googleAnalyticsTracker, final String category, final String action) {
        trackEvent(googleAnalyticsTracker, category, action, null);
    }

    /**
     * Reports only through AnalyticsManager; the tracker argument is not read. Null or empty parts
     * become NA, so trackEvent(t, "ui", "trayExpand") reports action trayExpand, label NA and
     * category ui.
     */
    public static void trackEvent(final Tracker googleAnalyticsTracker, final String category, final String action, final String label) {
        trackEvent_New(TextUtils.isEmpty(category) ? "NA" : category, TextUtils.isEmpty(action) ? "NA" : action, TextUtils.isEmpty(label) ? "NA" : label);
    }

    private static void trackEvent_New(final String category, final String action, final String label) {
        AnalyticsManager.Companion.reportEvent(action, label, category);
    }

    /**
     * Helper method to generate a tip abandon label with required information.
     *
     * @param context - Context used to load the label format
     * @param abandoned - Flag inserted as the first value of the label
     * @param total - Count inserted as the second value of the label
     * @param anonymous - True if user selected anonymous tip, else false
     * @return the formatted tip abandon label
     */

    public static String getTipAbandonLabel(Context context, boolean abandoned, int total, boolean anonymous) {
        // Each argument is turned to text with String.valueOf before formatting, so the resource
        // format must take three string placeholders in this order. For example, true, 3, false
        // supplies "true", "3" and "false".
        return String.format(context.getString(R.string.tip_abandon_label), String.valueOf(abandoned), String.valueOf(total), String.valueOf(anonymous));
    }


    /**
     * Only the screen name is forwarded and the tracker is not read; trackScreen_New drops null or
     * empty names without reporting anything.
     */
    public static void trackScreen(Tracker googleAnalyticsTracker, String screenName) {
        trackScreen_New(screenName);
    }

    private static void trackScreen_Old(Tracker googleAnalyticsTracker, String screenName) {
        if (googleAnalyticsTracker != null && !TextUtils.isEmpty(screenName)) {
            googleAnalyticsTracker.setScreenName(screenName);

            HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> hitBuilder = new HitBuilders.ScreenViewBuilder();
            if(ZensaRixSDK.getInstance().getOrganization() != null && ZensaRixSDK.getInstance().getOrganization().getCartel() != null) {
                hitBuilder.setCustomDimension(LEAF_ID, String.valueOf(ZensaRixSDK.getInstance().getOrganizationId()));
                hitBuilder.setCustomDimension(LEAF_NAME, ZensaRixSDK.getInstance().getOrganization().getName());
                hitBuilder.setCustomDimension(CARTEL_ID, String.valueOf(ZensaRixSDK.getInstance().getOrganization().getCartel().getId()));
                hitBuilder.setCustomDimension(CARTEL_NAME, ZensaRixSDK.getInstance().getOrganization().getCartel().getName());
            }

            googleAnalyticsTracker.send(hitBuilder.build());
        }
    }

    private static void trackScreen_New(final String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            AnalyticsManager.Companion.reportScreen(screenName);
        }
    }

    /**
     * Indices passed to setCustomDimension; trackEventCustomDimens fills 1 to 4 from the
     * organization and its cartel.
     */
    public static final int LEAF_ID = 1;
    public static final int LEAF_NAME = 2;
    public static final int CARTEL_ID = 3;
    public static final int CARTEL_NAME = 4;
    public static final int BUNDLE_ID = 5;
    /**
     * These reuse indices 1 to 3, the same numbers as LEAF_ID, LEAF_NAME and CARTEL_ID, so a hit
     * carrying both sets keeps only the value written last for each index.
     */
    public static final int AVG_DISTANCE = 1;
    public static final int AVG_TIME = 2;
    public static final int SAMPLE_SIZE = 3;
    public static final int SDK_VERSION = 6;

    /**
     * Without a tracker, only AnalyticsManager gets the event, and it carries no custom
     * dimensions. Otherwise the same builder goes to AnalyticsManager first and then to the
     * tracker, each through its own build() call.
     */
    public static void trackEventCustomDimens(final Tracker googleAnalyticsTracker, final String category, final String action, final String label, HashMap<Integer, String> customDimens) {

        if (googleAnalyticsTracker == null) {
            reportEventToAnalyticsManager(category, action, label, null);
            return;
        }

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
        // An empty label is left unset on the hit, but the raw label still goes to
        // AnalyticsManager, where only null is replaced.
        if(!TextUtils.isEmpty(label)) {
            eventBuilder.setLabel(label);
        }
        // Organization dimensions 1 and 2 are set whenever an organization exists; cartel
        // dimensions 3 and 4 also need a cartel.
        if(ZensaRixSDK.getInstance().getOrganization() != null) {
            eventBuilder.setCustomDimension(LEAF_ID, String.valueOf(ZensaRixSDK.getInstance().getOrganizationId()));
            eventBuilder.setCustomDimension(LEAF_NAME, ZensaRixSDK.getInstance().getOrganization().getName());
            if(ZensaRixSDK.getInstance().getOrganization().getCartel() != null) {
                eventBuilder.setCustomDimension(CARTEL_ID, String.valueOf(ZensaRixSDK.getInstance().getOrganization().getCartel().getId()));
                eventBuilder.setCustomDimension(CARTEL_NAME, ZensaRixSDK.getInstance().getOrganization().getCartel().getName());
            }
        }
        // Caller entries are applied after the organization values, so a repeated index wins. For
        // example, an entry {1: "12.5"} replaces the organization id written at index 1. The map
        // must be non-null because entrySet() is called on it directly.
        for(Map.Entry<Integer, String> customDimenValues : customDimens.entrySet())
            eventBuilder.setCustomDimension(customDimenValues.getKey(), customDimenValues.getValue());
        reportEventToAnalyticsManager(category, action, label, eventBuilder);
        googleAnalyticsTracker.send(eventBuilder.build());
    }



}
