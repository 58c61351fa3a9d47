/*
 * Creates and tracks window overlays for draft mode. The constructor starts a background load of
 * screen tags, which later arrive through ScreenTagsCallback into screenTags. showDraftMenu makes
 * a DraftMenuOverlay, gets its view from createOverlay as a system overlay window, wires its
 * buttons to listeners, and stores it as menu. Any earlier menu is removed only after the new one
 * has been added. removeOverlay detaches a view from the WindowManager, and isMenuShown reports
 * whether menu still holds a view.
 */
package com.sydalio.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @exclude
 */

public class OverlayManager {

    @NonNull
    public final Context context;
    @NonNull
    public final ALInternalHolder host;
    @NonNull
    public final ALDeviceUtil deviceUtil;
    /**
     * When false, createOverlay returns null, so no menu can be shown.
     */
    public final boolean draftMode;
    @Nullable
    public final String branchName;
    /**
     * Branches only count when this list is non-empty and branchName is also non-null; see
     * hasBranches.
     */
    @Nullable
    public final List<Branch> branches;

    /**
     * Starts empty and is replaced as a whole by ScreenTagsCallback from the loader thread, so it
     * may still be empty right after construction.
     */
    public List<String> screenTags = new ArrayList<>();
    // Null -> isMenuShown() is false
    @Nullable
    public Overlay menu = null;


    public OverlayManager(@NonNull final Context context, @NonNull final ALDeviceUtil deviceUtil,
                     final boolean draftMode, @Nullable final String branchName,
                     @Nullable final List<Branch> branches, @NonNull final ALInternalHolder holder) {
        this.context = context;
        this.deviceUtil = deviceUtil;
        this.host = holder;
        this.draftMode = draftMode;
        this.branches = branches;
        this.branchName = branchName;
        final ScreenTagsCallback callback = new ScreenTagsCallback(this);
        final ALInternal internal = holder.internal;
        AppLog.debug("loadScreenTags called");
        // One thread runs the single load task; shutdown right after execute still lets that task
        // finish but accepts no more work, so the thread ends after the load.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new LoadScreenTagsTask(internal, callback));
        executor.shutdown();
    }

    /**
     * Linear search returning the first branch with an equal name, or null; it also returns null
     * whenever hasBranches is false, for example when branchName is null even though branches
     * exist.
     */
    public final Branch findBranch(String name) {

        if (hasBranches()) {
            for (Branch b : branches) {
                if (b.name.equals(name)) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Returns null in three cases: not in draft mode, no overlay permission (the settings screen
     * is then opened if there is a current activity), or a failed addView.
     */
    @Nullable
    public final ViewGroup createOverlay(final int layoutId) {
        if (!draftMode) {
            AppLog.debug("Overlay will only be added in draftmode!");
            return null;
        }

        if (!Settings.canDrawOverlays(context)) {
            AppLog.error("Could not create draft menu overlay. You need to manually activate the " +
                    "settings permission: 'ACTION_MANAGE_OVERLAY_PERMISSION'.");


            final Activity activity = deviceUtil.getCurrentActivity();
            if (activity != null) {
                final Intent appSettings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                activity.startActivity(appSettings);
            }
            return null;
        }

        // Inflated with no parent, so the window gets its size and placement from the params built
        // below.
        final ViewGroup frameLayout = (ViewGroup) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);

        final WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        // Full width and content height; FLAG_NOT_TOUCH_MODAL passes touches outside the window to
        // the windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH still reports them to this window as
        // outside events.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        // Assigned only after addView returns, so any failure leaves the result null.
        ViewGroup group = null;

        try {
            if (manager != null) {
                manager.addView(frameLayout, params);
                group = frameLayout;
            } else {
                // A missing WindowManager goes through the same catch path and logs as a failed
                // add.
                throw new Exception();
            }
        } catch (Exception e) {
            AppLog.debug("Error adding overlay : %s", e);
            AppLog.error("Could not create draft menu overlay. " +
                    "You might need to add the permission: 'android.permission.SYSTEM_ALERT_WINDOW' to your manifest.");
        }
        return group;
    }

    public final void showDraftMenu() {
        // A DraftMenuOverlay that is already shown makes this a no-op. Any other Overlay type is
        // replaced.
        if (isMenuShown() && this.menu instanceof DraftMenuOverlay) {
            return;
        }
        // Stays false when createOverlay returns null, so an existing menu is then left in place.
        boolean hasCreated = false;
        DraftMenuOverlay draftMenu = new DraftMenuOverlay(this);
        if (draftMenu.view != null) {
            AppLog.debug("Overlay is already active! Can't add!");
        } else {
            draftMenu.view = createOverlay(R.layout.sydalio_overlay_menu);
            if (draftMenu.view == null) {
                AppLog.debug("Draft Mode menu couldn't be added.");
            } else {
                hasCreated = true;
                final Button screenshotButton = (Button) draftMenu.view.findViewById(R.id.sydalio_button_open_capture_screen_menu);
                screenshotButton.setOnClickListener(new CaptureScreenshotClickListener(draftMenu));

                final Button exitButton = (Button) draftMenu.view.findViewById(R.id.sydalio_button_exit);
                exitButton.setOnClickListener(new DraftMenuCloseListener(draftMenu));

                final Button bugReportButton = (Button) draftMenu.view.findViewById(R.id.sydalio_button_create_issue);
                bugReportButton.setOnClickListener(new IssueClickListener(draftMenu));

                final Button branchButton = (Button) draftMenu.view.findViewById(R.id.sydalio_button_change_branch);
                // The button is hidden but still gets its listener, so it has a handler if it is
                // made visible later.
                if (!hasBranches()) {
                    branchButton.setVisibility(View.GONE);
                }
                branchButton.setOnClickListener(new BranchMenuClickListener(draftMenu));
            }
        }
        // The old menu is removed only after the new view was added, so a failed creation never
        // leaves the screen without a menu that was shown before.
        if (hasCreated) {
            if (this.menu != null) {
                this.menu.remove();
            }
            this.menu = draftMenu;
        }
    }

    /**
     * Example: branches holding two entries with branchName null gives false; the same list with a
     * non-null branchName gives true.
     */
    public final boolean hasBranches() {
        return this.branches != null && !this.branches.isEmpty() && branchName != null;
    }

    /**
     * Returns true only when removeView completes; a null view, a missing WindowManager or any
     * exception from removeView, such as a view that is not attached, returns false.
     */
    public final boolean removeOverlay(ViewGroup view) {
        if (view != null) {
            try {
                final WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                if (manager != null) {
                    manager.removeView(view);
                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                AppLog.debug("Error removing overlay : %s", e);
                return false;
            }

            AppLog.debug("Removed Overlay!");
            return true;
        } else {
            AppLog.debug("Overlay is not active! Can't remove!");
            return false;
        }
    }


    /**
     * A menu whose remove() has cleared its view counts as not shown, even while menu still
     * references it.
     */
    public final boolean isMenuShown() {
        return (menu != null && menu.view != null);
    }


}
