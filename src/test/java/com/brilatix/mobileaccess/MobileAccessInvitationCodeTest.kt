/*
 * Drives the invitation code bottom sheet under Robolectric. InvitationCodeTestApp, set through
 * @Config, supplies the component that injects the sheet from the test's MobileAccessTestSupport.
 * The test hosts the sheet in a parent fragment, submits an empty code and then a full one. It
 * decides whether the access SDK was reached by counting a known log message before and after each
 * submit. The support object has to be put on the app before the sheet is shown, because inject
 * reads it.
 */
package com.brilatix.mobileaccess

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponent
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponentProvider
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.ixtarex.stidcontroller.services.StidRepository
import com.norvevik.openpathcontroller.OpenpathCardsCache
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host application's part: it gives the invitation code sheet its component. */
class InvitationCodeTestApp : Application(), InvitationCodeComponentProvider {
    /**
     * Set by the test before the sheet is shown; an inject that ran earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var support: MobileAccessTestSupport

    override fun provideComponent(fragment: InvitationCodeFragment): InvitationCodeComponent = object : InvitationCodeComponent {
        // Inside with(support), context, preferences, logger, scope and dispatchers all come from
        // the test's support object, so the presenter works on the same state and log the test
        // inspects.
        override fun inject(fragment: InvitationCodeFragment) = with(support) {
            // The STID repository is a dynamic proxy that answers every call with null.
            val stidRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StidRepository::class.java)) { _, _, _ -> null } as StidRepository
            val macManager = MACManager(context, this@InvitationCodeTestApp, preferences, stidRepository, logger,
                OpenpathCardsCache(preferences), trackRepository, scope, dispatchers)
            // The fragment shares the support's coroutine scope and dispatchers, which is what
            // lets support.waitUntil observe its background work.
            fragment.coroutineScope = scope
            fragment.dispatchersProvider = dispatchers
            fragment.presenter = InvitationCodePresenter(localization, macManager, trackRepository, scope, dispatchers)
            // Methods that return a Typeface get the default typeface; every other method returns
            // null.
            fragment.fontsProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FontsProvider::class.java)) { _, method, _ ->
                if (method.returnType == Typeface::class.java) Typeface.DEFAULT else null
            } as FontsProvider
            // Every method of the colour provider that returns an int gets the same colour; every
            // other method returns null.
            fragment.colorsProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ColorsProvider::class.java)) { _, method, _ ->
                if (method.returnType == Integer.TYPE) 0xFF2D3338.toInt() else null
            } as ColorsProvider
        }
    }
}

/** The card screen's part: it hosts the sheet. */
class InvitationCodeHost : Fragment(), InvitationCodeFragment.InvitationCodeListener {
    /**
     * The listener's dismissal callback does nothing.
     */
    override fun onDismissed() {}
}

/** Job 3: an entered invitation code is sent to the access SDK; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InvitationCodeTestApp::class)
class MobileAccessInvitationCodeTest {

    private val support = MobileAccessTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun enteredCodeIsSentAndEmptyCodeIsRefused() {
        (support.context as InvitationCodeTestApp).support = support
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = InvitationCodeHost()
        // commitNow attaches the host at once, so its childFragmentManager can show the sheet on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The sheet reads its accent colour from the "primary_color" argument.
        val sheet = InvitationCodeFragment().apply { arguments = Bundle().apply { putInt("primary_color", 0xFF037CC2.toInt()) } }
        // Showing the sheet through the host's child fragment manager makes the host its parent
        // fragment.
        sheet.show(host.childFragmentManager, "invitation_code")
        shadowOf(Looper.getMainLooper()).idle()
        // binding exists only after the idle above has created the sheet's view.
        val binding = sheet.binding!!
        // The lambda counts again on each call, so comparing it with the baseline captures only
        // the SDK calls made after that point.
        val sdkCalls = { support.logs.count { it.message == "mock hid sdk is implemented" } }
        // The baseline ignores any SDK log lines that sheet creation may already have written.
        val before = sdkCalls()

        // Empty: the error shows and nothing reaches the SDK.
        assertEquals(View.GONE, binding.invitationCodeView.findViewById<View>(R.id.message_text).visibility)
        binding.submitActionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.invitationCodeView.findViewById<View>(R.id.message_text).visibility)
        assertEquals(before, sdkCalls())
        // A refused code must not start the progress overlay.
        assertFalse(binding.progressLayout.visibility == View.VISIBLE)

        // Sixteen letters and digits, shown in groups of four: sent, and the sheet shows progress.
        binding.invitationCodeView.findViewById<android.widget.EditText>(R.id.code_input).setText("ABCD1234EFGH5678")
        // invitationCode() returns the input split into four groups of four, joined by dashes: 16
        // characters become ABCD-1234-EFGH-5678.
        assertEquals("ABCD-1234-EFGH-5678", binding.invitationCodeView.invitationCode())
        binding.submitActionButton.performClick()
        // Submission runs on the coroutine scope, so the test polls for the progress overlay
        // instead of checking it straight after the click.
        support.waitUntil { binding.progressLayout.visibility == View.VISIBLE }
        assertTrue(sdkCalls() > before)
    }
}
