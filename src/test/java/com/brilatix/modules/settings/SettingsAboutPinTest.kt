package com.brilatix.modules.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.assertReadable
import com.brilatix.modules.about.view.AboutThisAppActivity
import com.brilatix.modules.about.view.AboutThisAppFragment
import com.brilatix.modules.opensourcelicenses.adapter.OpenSourceLicensesAdapter
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.brilatix.app.HqoApplication
import com.brilatix.app.assertReadable
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * About: five quick taps on the version open the developer PIN dialog; the right PIN unlocks the local logger.
 * Its licences entry lists the libraries of the build (the asset open_source_licenses.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HqoApplication::class)
class SettingsAboutPinTest {
    @Before fun installedFromTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // the screens' installer check passes only for a store install
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    @Test fun fiveTapsAndThePinUnlockTheLocalLogger() {
        val activity = Robolectric.buildActivity(AboutThisAppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AboutThisAppFragment>().single()
        assertReadable(activity.window.decorView)
        val version = fragment.requireView().findViewById<android.view.View>(R.id.about_app_version)
        repeat(5) { version.performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val pin = dialog.findViewById<EditText>(R.id.developer_option_pin_input_edittext)!!
        pin.setText("0000")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(dialog.isShowing)
        assertReadable(dialog.window!!.decorView)
        assertFalse(fragment.sharedPreferences.getBoolean("show-local-logger-in-profile", false))

        pin.setText(com.brilatix.BuildConfig.PIN)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(fragment.sharedPreferences.getBoolean("show-local-logger-in-profile", false))
    }

    @Test fun openSourceLicencesListTheBuildsLibraries() {
        val activity = Robolectric.buildActivity(AboutThisAppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.about_app_os_button).performClick()
        var list: RecyclerView? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list = activity.supportFragmentManager.fragments.filterIsInstance<OpenSourceLicensesFragment>().singleOrNull()
                ?.view?.findViewById(R.id.open_source_licenses_list)
            if ((list?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        val licences = (list!!.adapter as OpenSourceLicensesAdapter).currentList.map { it.project }
        assertTrue(licences.toString(), "Retrofit" in licences && "okhttp" in licences)
    }
}
