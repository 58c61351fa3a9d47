/*
 * Hosts a FullSizeTextEntryFragment on a test layout with no model logic. On entry it finds that
 * fragment, gives it the layout's send_text view and a callback that recolours that view, and
 * installs a back handler. Storage-permission results go to the interface default first and then
 * to each fragment of this screen that also implements UsingExternalStorage.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import android.app.Activity
import android.widget.TextView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.textentry.FullSizeTextEntryFragment
import com.dorralio.nxtenterprise.customviews.textentry.TextEntryFragment
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.media.UsingExternalStorage
import com.dorralio.nxtenterprise.test.TestScreen
import com.dorralio.nxtenterprise.test.TestVM
import com.dorralio.nxtenterprise.utils.getThemeColor

class FullSizeTextEntryTestScreen : Screen<TestScreen.Action, TestScreen.TestModel>(TestVM(TestScreen.TestModel()), FullSizeTextEntryTestRoute.url), UsingExternalStorage  {
    override val layout: Int
        get() = R.layout.full_size_text_entry_test

    override fun enterScreen() {
        super.enterScreen()

        // Takes the first match from the activity's fragment manager. If none is attached yet, the
        // safe calls skip every later step on it.
        val textEntryFragment = activity.supportFragmentManager.fragments
            .filterIsInstance<FullSizeTextEntryFragment>()
            .firstOrNull()

        textEntryFragment?.sendButton = root?.findViewById<TextView>(R.id.send_text)
        // Looks send_text up again on each call instead of keeping a reference. It uses primary200
        // when enabled and onSurface600 otherwise.
        textEntryFragment?.setSendButtonEnabledCallback = { enabled ->
            root?.findViewById<TextView>(R.id.send_text)?.setTextColor(activity.getThemeColor( if (enabled) R.attr.primary200 else R.attr.onSurface600))
        }

        // The lambda runs on each back press, so it searches for any TextEntryFragment at that
        // moment rather than reusing the one found above. A missing fragment counts as not
        // consumed.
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
