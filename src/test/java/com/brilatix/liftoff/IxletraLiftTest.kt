/*
 * Opens the lift screens under Robolectric with the host's dependencies supplied by LiftTestApp
 * and IxletraTestInjection, which answers every text as text:<key>. The main lift screen is
 * expected to show an alert at once, whose message and only button use those keys; pressing the
 * button closes it. The other seven screens are dialog fragments, each shown in turn on one
 * activity, checked to be showing and dismissed before the next.
 */
package com.brilatix.liftoff

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment
import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment
import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment
import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponent
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponentProvider
import com.brilatix.liftoff.modules.liftoffmain.presenter.LiftoffMainPresenter
import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment
import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment
import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment
import com.brilatix.liftoff.modules.warning.view.WarningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The host application's part: it gives the lift screen its component. */
class LiftTestApp : Application(), LiftoffMainComponentProvider {
    /**
     * The main lift screen asks its application for this component; inject sets the presenter and
     * then lets fill supply every interface-typed field still unset.
     */
    override fun provideLiftoffMainComponent(fragment: LiftoffMainFragment) = object : LiftoffMainComponent {
        override fun inject(fragment: LiftoffMainFragment) {
            fragment.presenter = LiftoffMainPresenter(IxletraTestInjection.localizedStrings)
            // fill skips fields that are already set, so the presenter assigned above is kept.
            IxletraTestInjection.fill(fragment, this@LiftTestApp)
        }
    }
}

/** Job 5: the lift screens open; the main one shows the mock-SDK dialog with its texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiftTestApp::class)
class IxletraLiftTest {

    /**
     * The Material theme has to be set before setup, when the activity creates its views.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun mainScreenShowsTheMockSdkDialog() {
        val activity = activity()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LiftoffMainFragment.newInstance())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The newest dialog Robolectric saw is taken to be the one the main screen opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The text:<key> form shows the message was asked for by key through the injected string
        // provider.
        assertEquals("text:ProxyController_not_set_up_message", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("text:constants_Go_Back", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        // Going back is the dialog's only exit and leaves the lift screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Dismissing the dialog after the click is posted work, so the looper must run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun otherLiftScreensOpen() {
        val activity = activity()
        // Each screen is created with its no-argument constructor, with no arguments bundle.
        val screens: List<DialogFragment> = listOf(
            LiftoffRegistrationFragment(), LiftoffSettingsFragment(), FavoritesEditorFragment(),
            LiftoffHomeFloorFragment(), LiftoffLandFragment(), CallInProgressFragment(), WarningFragment()
        )
        screens.forEach { screen ->
            screen.show(activity.supportFragmentManager, screen.javaClass.simpleName)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.javaClass.simpleName, screen.dialog!!.isShowing)
            // Each screen is dismissed before the next is shown, so only one dialog is open at a
            // time.
            screen.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
