package com.sydalio.android;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Wraps an activity's base context so that its layouts inflate through ViewPump, where the SDK's
 * interceptors put the translated texts into the views.
 */
public class ALContextWrapper extends ContextWrapper {
    public ALContextWrapper(Context base) {
        super(ViewPumpContextWrapper.wrap(base));
    }
}
