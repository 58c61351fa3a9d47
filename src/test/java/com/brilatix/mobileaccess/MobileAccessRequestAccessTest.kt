package com.brilatix.mobileaccess

import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4: access is requested once, a second request within 24 hours is refused, the sheet is shown. */
@RunWith(RobolectricTestRunner::class)
class MobileAccessRequestAccessTest {

    private val support = MobileAccessTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun accessIsRequestedOnceAndRefusedAgainWithinTheDay() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val view = MobileAccessTestSupport.recorder(RequestAccessContract.View::class.java, calls)
        val presenter = with(support) {
            RequestAccessPresenter(repository, buildingProvider, preferences, localization, context, logger, trackRepository, scope, dispatchers)
        }
        presenter.bindView(view)

        presenter.requestMobileAccess()
        // The server records the request, the confirmation sheet opens, and the REQUESTED state
        // starts the 24 hour window.
        support.waitUntil { calls.any { it.first == "showConfirmationDialog" } && support.preferences.getLong("start_time", 0) > 0 }
        assertTrue(support.call("GET", "api/buildings/${support.building}/users/current/acs-state").contains("REQUESTED"))

        calls.clear()
        presenter.requestMobileAccess()
        support.waitUntil { true }
        // Inside the window nothing is sent and the view is not touched.
        assertEquals(emptyList<Pair<String, List<Any?>>>(), calls)
    }
}
