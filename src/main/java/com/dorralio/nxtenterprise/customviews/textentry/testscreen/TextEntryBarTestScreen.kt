/*
 * Test screen for the text entry bar layout, with an empty model subscription. Entering it
 * installs a back handler that lets the first TextEntryFragment in the activity try to consume the
 * press. Storage-permission calls go to the UsingExternalStorage defaults, and results are then
 * pushed to each fragment in this screen's fragmentManager that implements that interface.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import android.app.Activity
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.textentry.TextEntryFragment
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.media.UsingExternalStorage
import com.dorralio.nxtenterprise.test.TestScreen
import com.dorralio.nxtenterprise.test.TestVM

class TextEntryBarTestScreen : Screen<TestScreen.Action, TestScreen.TestModel>(TestVM(TestScreen.TestModel()), TextEntryBarTestRoute.url) , UsingExternalStorage{
    override val layout: Int
        get() = R.layout.text_entry_bar_test

    override fun enterScreen() {
        super.enterScreen()

        // The fragment is looked up when back is pressed, not at entry. A null fragment or a false
        // answer counts as not consumed.
        activityWrapper.overrideOnBackPressed = {
            val textEntryFragment = activity.supportFragmentManager.fragments
                .filterIsInstance<TextEntryFragment>()
                .firstOrNull()

            if (textEntryFragment?.onBackPressed() == true) {
                true
            } else {
                // Back press not consumed: clear the screen's own fragments before leaving
                fragmentManager.fragments.forEach {
                    fragmentManager.beginTransaction().remove(it).commit()
                }
                false
            }
        }
    }

    override fun handleExternalStoragePermission(activity: Activity) {
        super<UsingExternalStorage>.handleExternalStoragePermission(activity)
    }

    override fun handleExternalStoragePermissionOrGoToSettings(activity: Activity) {
        super<UsingExternalStorage>.handleExternalStoragePermissionOrGoToSettings(activity)
    }

    override fun onExternalStoragePermission(granted: Boolean) {
        super<UsingExternalStorage>.onExternalStoragePermission(granted)
        // This runs after the default handler, and fragments that don't implement the interface
        // are skipped.
        fragmentManager.fragments.filterIsInstance<UsingExternalStorage>().forEach {
            it.onExternalStoragePermission(granted)
        }
    }

    override fun subscribeToModel(model: TestScreen.TestModel) {}
}
