package com.brilatix.liftoff

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.brilatix.app.HqoApplication
import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment
import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment
import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment
import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment
import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment
import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment
import com.brilatix.liftoff.modules.warning.view.WarningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The lift screens open; the main one, opened as the home screen opens it, shows the mock-SDK dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HqoApplication::class)
class IxletraLiftTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun mainScreenShowsTheMockSdkDialog() {
        // opened as the home screen opens it, its component from the app's graph
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LiftoffActivity.navigate(home)
        val lift = Robolectric.buildActivity(LiftoffActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        // its texts come from the app's localised strings
        assertEquals("Oops!", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("This feature is not set up for your building yet.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Go back", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        // Going back is the dialog's only exit and leaves the lift screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing)
        assertTrue(lift.isFinishing)
    }

    @Test
    fun otherLiftScreensOpen() {
        val activity = activity()
        val screens: List<DialogFragment> = listOf(
            LiftoffRegistrationFragment(), LiftoffSettingsFragment(), FavoritesEditorFragment(),
            LiftoffHomeFloorFragment(), LiftoffLandFragment(), CallInProgressFragment(), WarningFragment()
        )
        screens.forEach { screen ->
            screen.show(activity.supportFragmentManager, screen.javaClass.simpleName)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.javaClass.simpleName, screen.dialog!!.isShowing)
            screen.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
