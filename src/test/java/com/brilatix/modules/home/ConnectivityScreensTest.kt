package com.brilatix.modules.home

import android.content.Intent
import android.view.View
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.core.R
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Activity
import com.brilatix.modules.viewall.view.ViewAllActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network dropped and back: the connectivity warning, and the no-connection dialog's retry. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityScreensTest {
    private val t = SignedInApp()

    @After fun tearDown() = t.close()

    @Test fun aDroppedNetworkShowsTheWarningOnceUntilItsOk() = with(t) {
        val main = signIn()
        setOnline(false)
        settle()
        // each screen of the main screen reports the loss: one warning
        val warning = main.supportFragmentManager.fragments.filterIsInstance<ConnectivityWarningDialogFragment>().single()
        assertReadable(warning.requireDialog().window!!.decorView)
        warning.requireView().findViewById<View>(R.id.connectivity_warning_dialog_button).performClick()
        settle()
        assertEquals(emptyList<Any>(), main.supportFragmentManager.fragments.filterIsInstance<ConnectivityWarningDialogFragment>())

        // the new design's screens warn with the v2 popup
        setOnline(true)
        val languages = open<LanguagesV2Activity>(Intent(app, LanguagesV2Activity::class.java))
        setOnline(false)
        settle()
        assertEquals(1, languages.supportFragmentManager.fragments.filterIsInstance<ConnectivityWarningV2Popup>().size)
    }

    @Test fun aRetryOnceOnlineOpensTheButtonsListAndClosesTheDialog() = with(t) {
        val main = signIn()
        val home = main.home()
        val seeAll = TraitEntity("btn-see-all", "V1_SEE_LIST_TYPE", null, null, null, "See all", null, null, null, null,
            null, null, null, null, null, null, null, null)
        setOnline(false)
        (home.presenter as HomePresenter).handleModuleClick(seeAll, home.arguments, true)
        settle()
        val dialog = NoConnectionDialogFragment.find(home.parentFragmentManager)!!
        assertReadable(dialog.requireDialog().window!!.decorView)

        setOnline(true)
        dialog.requireView().findViewById<View>(R.id.dialog_retry_button).performClick()
        assertEquals(ViewAllActivity::class.java.name, main.started()?.component?.className)
        assertNull(NoConnectionDialogFragment.find(home.parentFragmentManager))
    }
}
