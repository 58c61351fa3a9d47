package com.brilatix.modules.community

import android.view.View
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.modules.shuttle.inboundoutbound.view.OutboundPathFragment
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shuttle from the home screen: a route's path shows its stops, and not the "not in service" texts. */
@RunWith(RobolectricTestRunner::class)
class ShuttlePathStopsTest {
    private val app = SignedInApp()

    @After fun tearDown() = app.close()

    @Test fun aRoutesStopsShowWithoutTheNotInServiceTexts(): Unit = with(app) {
        val main = signIn()
        val shuttle = main.tapHomeButton("Shuttle", ShuttleActivity::class.java)
        shown(shuttle.findViewById(android.R.id.content), "Station loop")
        assertReadable(shuttle.window.decorView)
        tap(shuttle.findViewById(android.R.id.content), "Station loop")
        val paths = shuttle.waitFor(PathsFragment::class.java) as PathsFragment
        waitUntil("the outbound page") { paths.childFragmentManager.fragments.any { it is OutboundPathFragment } }
        val outbound = paths.childFragmentManager.fragments.filterIsInstance<OutboundPathFragment>().single().requireView()
        shown(outbound, "Central Station")
        shown(outbound, "North Tower")
        assertReadable(shuttle.window.decorView)
        assertFalse(outbound.findViewById<View>(R.id.not_in_service).isShown)
        assertFalse(outbound.findViewById<View>(R.id.not_in_service_description).isShown)
    }
}
