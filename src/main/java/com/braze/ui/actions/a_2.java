/*
 * Wraps Bundle and PackageManager calls that take a Class or flags object, the overloads added in
 * API level 33. Three methods read a Parcelable from a saved-state Bundle under a fixed key and
 * expected class. a() builds empty component flags, and d() looks up an activity with such flags.
 */
package com.braze.ui.actions;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

/**
 * Calls into the typed Bundle and PackageManager methods added in API level 33.
 */
public final class a_2 {

    public static Object f(Bundle savedInstanceState) {
        return savedInstanceState.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static Object b(Bundle savedInstanceState) {
        return savedInstanceState.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static Object e(Bundle savedInstanceState) {
        return savedInstanceState.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static PackageManager.ComponentInfoFlags a() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    /**
     * The returned ActivityInfo is discarded, so the call's only visible effect is a
     * NameNotFoundException when the component is not found.
     */
    public static void d(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }
}
