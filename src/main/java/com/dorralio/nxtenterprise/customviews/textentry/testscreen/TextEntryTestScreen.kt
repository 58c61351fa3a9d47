/*
 * Shows a test screen for text entry that also takes part in external storage permission handling.
 * The media bar fragment is looked up by tag whenever it is needed, so each handler acts on
 * whichever fragment is attached at that moment.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import android.app.Activity
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.textentry.MediaBarFragment
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.media.UsingExternalStorage

class TextEntryTestScreen : Screen<TextEntryTestAction, TextEntryTestModel>(TextEntryTestVM(), TextEntryTestRoute.url), UsingExternalStorage {
    /**
     * Looked up by tag on every access; null when no fragment has that tag or it is not a
     * MediaBarFragment.
     */
    private val mediaBarFragment: MediaBarFragment?
        get() {
            return activity.supportFragmentManager.findFragmentByTag("text_entry_fragment") as? MediaBarFragment
        }


    override val layout: Int
        get() = R.layout.text_entry_test

    override fun enterScreen() {
        super.enterScreen()

        // The back-press hook removes the media bar fragment when one is attached, and returns
        // false whether or not anything was removed.
        activityWrapper.overrideOnBackPressed = {
            mediaBarFragment?.let { fragment ->
                activity.supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()

            }
            false
        }
    }

    override fun handleExternalStoragePermission(activity: Activity) {
        // The qualified super call selects the UsingExternalStorage implementation explicitly.
        super<UsingExternalStorage>.handleExternalStoragePermission(activity)
    }

    override fun handleExternalStoragePermissionOrGoToSettings(activity: Activity) {
        super<UsingExternalStorage>.handleExternalStoragePermissionOrGoToSettings(activity)
    }

    override fun onExternalStoragePermission(granted: Boolean) {
        super<UsingExternalStorage>.onExternalStoragePermission(granted)
        // The permission result is passed on to the media bar fragment after the interface's own
        // handling; this does nothing when no fragment is attached.
        mediaBarFragment?.onExternalStoragePermission(granted)
    }

    /**
     * The model is ignored here, so updates to it leave the screen unchanged.
     */
    override fun subscribeToModel(model: TextEntryTestModel) {}
}
