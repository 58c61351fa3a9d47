package com.dorralio.livesafesdk.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;
import com.dorralio.livesafesdk.utils.Prefs;

/**
 * Base of the SDK's screens: reads the stored {@link Theme}, colours the action bar with it and
 * reports the screen to analytics. Subclasses apply their own colours in {@link #customize()}.
 */
public abstract class ThemedActivity extends AppCompatActivity {

    private static final String ZENSARIX_APP_PACKAGE_PREFIX = "com.dorralio";

    protected Theme theme;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = Prefs.with(this).readTheme();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateActionBar();
        customize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getScreenName();
        if (screenName != null && ZensaRixSDK.getInstance() != null) {
            AnalyticsUtils.trackScreen(ZensaRixSDK.getInstance().getTracker(), screenName);
        }
    }

    /**
     * Applies the screen's own colours; called once the content view is set.
     */
    public abstract void customize();

    /**
     * The name the screen is reported under, or null to report nothing.
     */
    public String getScreenName() {
        return null;
    }

    /**
     * Colours the action bar with the theme's primary colour and its title with the secondary one.
     */
    public void updateActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && theme != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(theme.getPrimaryColor()));
            customizeText(actionBar);
        }
    }

    protected void customizeText(ActionBar actionBar) {
        CharSequence title = actionBar.getTitle();
        if (title != null && theme != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new ForegroundColorSpan(theme.getSecondaryColor()), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(s);
        }
    }

    /**
     * True when the SDK runs inside its maker's own app rather than a partner app.
     */
    public static boolean isZensaRixApp(Context context) {
        return context.getPackageName().startsWith(ZENSARIX_APP_PACKAGE_PREFIX);
    }
}
