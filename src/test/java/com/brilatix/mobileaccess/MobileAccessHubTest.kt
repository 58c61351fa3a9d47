package com.brilatix.mobileaccess

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.app.assertReadable
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.ixtarex.stidcontroller.StidController
import com.ixtarex.stidcontroller.services.StidRepository
import com.norvevik.openpathcontroller.OpenpathCardsCache
import com.norvevik.openpathcontroller.OpenpathController
import com.selbevia.hidcontroller.hid.HidController
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The mobile access hub works with the implementation the "macImplementation" setting
 * names, and a card set up by the user or by the access system ends in the building's acs-state; a pull on
 * its screen loads it again.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessHubTest {

    private val support = MobileAccessTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun aPullOnTheMobileAccessScreenChecksTheAccessSdkAgainAndStopsTheSpinner() {
        val home = MobileAccessHomeButton()
        try {
            home.signIn()
            val parent = home.open<MobileAccessActivity>().supportFragmentManager.fragments
                .filterIsInstance<MobileAccessParentFragment>().single()
            // The access SDK of this build is the mock one: the screen says so as it loads.
            fun notSetUp() = ShadowDialog.getShownDialogs().count { dialog ->
                dialog.isShowing && dialog.findViewById<TextView>(android.R.id.message)?.text == "This feature is not set up for your building yet."
            }
            home.waitUntil { notSetUp() == 1 }

            val refresh = parent.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            home.pull(refresh)
            // the screen loaded again (the SDK asked anew, which tells it once more) and the spinner stopped
            home.waitUntil("not set up: ${notSetUp()}, refreshing: ${refresh.isRefreshing}") { notSetUp() == 2 && !refresh.isRefreshing }
            assertReadable(parent.requireView())
        } finally {
            home.close()
        }
    }

    /** The access manager over the backend stand-in, with an STID repository that answers nothing. */
    private fun MobileAccessTestSupport.macManager(): MACManager {
        val stidRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StidRepository::class.java)) { _, _, _ -> null } as StidRepository
        return MACManager(context, RuntimeEnvironment.getApplication(), preferences, stidRepository, logger,
            OpenpathCardsCache(preferences), trackRepository, scope, dispatchers)
    }

    @Test
    fun settingPicksTheImplementationAndCardSetupEndsInTheAcsState() = with(support) {
        val macManager = macManager()
        val implementations = mapOf("stid" to StidController::class.java, "openpath-access" to OpenpathController::class.java,
            "hid-origo" to HidController::class.java, "" to HidController::class.java)
        for ((setting, controller) in implementations) {
            preferences.edit().putString("macImplementation", setting).commit()
            assertEquals(controller, macManager.selectController().javaClass)
        }
        assertEquals(MacImplementation.HID, macManager.implementation)

        preferences.edit().putString("Building", building).commit()
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val view = MobileAccessTestSupport.recorder(MobileAccessParentContract.View::class.java, calls)
        val generating = listOf(CardEntity("", "", CardState.GENERATING))
        val hidManager = HidManager(macManager, repository, buildingProvider, contactUsFlowListener, preferences, logger,
            trackRepository, scope, dispatchers)

        // Set up by the user: a device setup is requested, its invitation code submitted and the
        // device marked as set up; the acs-state read then is stored for the building.
        hidManager.startFlow(view, generating)
        waitUntil { preferences.getString("${building}_ACS_STATE", "") != "" }
        assertTrue(call("GET", "api/buildings/$building/users/current/acs-state").contains("ACTIVE"))
        assertEquals("PENDING", preferences.getString("${building}_ACS_STATE", ""))

        // Set up by the access system: it issued an invitation, the app takes the newest one.
        call("POST", "api/mac/v1/device-setups")
        preferences.edit().putString("ACSInitiatedFlow", "ACS_INITIATED").remove("${building}_ACS_STATE").commit()
        hidManager.startFlow(view, generating)
        waitUntil { preferences.getString("${building}_ACS_STATE", "") != "" }
        assertTrue(call("GET", "api/buildings/$building/users/current/acs-state").contains("ACTIVE"))

        // The stored state is what the hub shows: the card in generation until the SDK reports it,
        // then the cards stored for the building with its ACTIVE state.
        calls.clear()
        HidManager.applyCardStatus(hidManager, view, generating)
        assertEquals(listOf("showAccessCards" to listOf<Any?>(generating)), calls)
        val cards = listOf(CardEntity("card-7", "card-7", CardState.ACTIVE))
        HidManager.saveCardState(hidManager, CardStatus.ACTIVE.toString(), CardList(cards))
        calls.clear()
        HidManager.applyCardStatus(hidManager, view, generating)
        assertEquals(listOf("showCards" to listOf<Any?>(cards)), calls)
    }

    @Test
    fun aCardStatusThatCannotBeReadAsksTheUserToRetry() = with(support) {
        val macManager = macManager()
        // a building the backend no longer knows: its acs-state read fails
        val gone = object : DefaultBuildingUuidProvider {
            override suspend fun getDefaultBuildingUuid(): String = "bld-gone-0009"
        }
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val view = MobileAccessTestSupport.recorder(MobileAccessParentContract.View::class.java, calls)
        HidManager(macManager, repository, gone, contactUsFlowListener, preferences, logger, trackRepository, scope, dispatchers)
            .getCardStatus(view, listOf(CardEntity("", "", CardState.GENERATING)))
        waitUntil { synchronized(calls) { calls.any { it.first == "showRetryPrompt" } } }
    }
}
