/*
 * Checks under Robolectric that the no-connection dialog, shown the way a router shows it after a
 * failed call, labels its one button by dialog type and runs the given callback when that button
 * is tapped. showFor builds a fresh activity, shows the fragment through its companion, drains the
 * main looper and then finds the fragment again. The test reads the views of the fragment that
 * showFor returns. The English texts it asserts come from the table in CoreTestApplication.
 */
package com.brilatix.core

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment.DialogType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class CoreNoConnectionDialogTest {

    /**
     * A new activity per call gives an empty fragment manager, so find returns null and the show
     * branch runs with onRepeat as the call to repeat.
     */
    private fun showFor(type: DialogType, onRepeat: () -> Unit): NoConnectionDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A failed call: the screen's router shows the dialog with the call to repeat.
        NoConnectionDialogFragment.find(activity.supportFragmentManager)?.hideLoading()
            ?: NoConnectionDialogFragment.show(type, activity.supportFragmentManager, null, onRepeat)
        // Showing a dialog fragment commits its transaction later, so the looper must run before
        // find can see the fragment.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! makes the test fail at once if no dialog was added.
        return NoConnectionDialogFragment.find(activity.supportFragmentManager)!!
    }

    @Test
    fun retryCallsTheCallAgainAndBackReturns() {
        var retries = 0
        val retryDialog = showFor(DialogType.NO_CONNECTION_RETRY) { retries++ }
        val view = retryDialog.requireView()
        assertEquals("No internet connection", view.findViewById<TextView>(R.id.dialog_body).text)
        val retry = view.findViewById<Button>(R.id.dialog_retry_button)
        assertEquals("Retry", retry.text)
        retry.performClick()
        assertEquals(1, retries)

        var wentBack = false
        val backDialog = showFor(DialogType.NO_CONNECTION_GO_BACK) { wentBack = true }
        // Both dialog types use the same button id; only its label and its callback differ.
        val back = backDialog.requireView().findViewById<Button>(R.id.dialog_retry_button)
        assertEquals("Back to home", back.text)
        back.performClick()
        assertEquals(true, wentBack)
    }
}
