/*
 * Holds the two colours applied to the SDK screens. Instances come only from Builder, which starts
 * from the SDK's colour resources and lets either colour be overridden before build.
 */
package com.dorralio.livesafesdk.common;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.dorralio.livesafesdk.R;

/**
 * The colours the SDK's screens use; stored as JSON in the SDK preferences (Prefs.writeTheme).
 */
public final class Theme {
    /**
     * Both colours are packed ARGB ints, as ContextCompat.getColor returns them.
     */
    @ColorInt
    private int primaryColor;
    @ColorInt
    private int secondaryColor;

    private Theme(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @ColorInt
    public int getPrimaryColor() {
        return primaryColor;
    }

    @ColorInt
    public int getSecondaryColor() {
        return secondaryColor;
    }

    public static final class Builder {
        private int primaryColor;
        private int secondaryColor;

        /**
         * Starts from the SDK's default colours.
         */
        public Builder(Context context) {
            // The defaults are resolved from resources, so a builder needs a context; build copies
            // whichever values are current at that moment.
            primaryColor = ContextCompat.getColor(context, R.color.zensarix_sdk_primary);
            secondaryColor = ContextCompat.getColor(context, R.color.zensarix_sdk_secondary);
        }

        public Builder setPrimaryColor(@ColorInt int color) {
            primaryColor = color;
            return this;
        }

        public Builder setSecondaryColor(@ColorInt int color) {
            secondaryColor = color;
            return this;
        }

        public Theme build() {
            return new Theme(primaryColor, secondaryColor);
        }
    }
}
