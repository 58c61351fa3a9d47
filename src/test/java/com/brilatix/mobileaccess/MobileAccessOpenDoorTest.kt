package com.brilatix.mobileaccess

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.brilatix.app.assertReadable
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.ixtarex.stidcontroller.services.StidRepository
import com.norvevik.openpathcontroller.OpenpathCardsCache
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening a door from the card screen, with its location, Bluetooth and NFC prompts. */
@RunWith(RobolectricTestRunner::class)
class MobileAccessOpenDoorTest {

    private val support = MobileAccessTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun doorOpensFromTheCardScreenAfterItsPrompts() = with(support) {
        val stidRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StidRepository::class.java)) { _, _, _ -> null } as StidRepository
        val customizations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DefaultModuleCustomizationsProvider::class.java)) { _, _, _ -> null } as DefaultModuleCustomizationsProvider
        val macManager = MACManager(context, RuntimeEnvironment.getApplication(), preferences, stidRepository, logger,
            OpenpathCardsCache(preferences), trackRepository, scope, dispatchers)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = CardPresenter(macManager, context, repository, preferences, localization, buildingProvider, locationManager,
            logger, customizations, trackRepository, scope, dispatchers)
        presenter.bindView(MobileAccessTestSupport.recorder(CardContract.View::class.java, calls))

        // Without location permission the location dialog is offered and nothing else is checked.
        presenter.onResume()
        waitUntil { calls.any { it.first == "setButtonEnabled" } }
        assertEquals(listOf<Any?>(true), calls.first { it.first == "setButtonEnabled" }.second)

        // Location granted and on, Bluetooth off: the Bluetooth prompt; STID also needs NFC.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        calls.clear()
        presenter.onResume()
        waitUntil { calls.any { it.first == "showPermissions" } }
        assertEquals(listOf(PermissionEntity("mobile_access_screen_MobileAccessError_enableBluetooth")),
            calls.first { it.first == "showPermissions" }.second.single())

        // A card tapped: the reader connection goes to the access SDK; the mock answers with no
        // reader in range, so the "move closer" message shows for that card.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        calls.clear()
        presenter.openDoor("card-1", "1234")
        waitUntil { calls.any { it.first == "showMessage" } }
        assertEquals(listOf<Any?>("card-1"), calls.first { it.first == "showMessage" }.second)
        assertTrue(logs.any { it.message == "mock hid sdk is implemented" })
    }

    @Test
    fun enableBluetoothOnTheCardScreenOpensTheBluetoothSettings() {
        val home = MobileAccessHomeButton()
        try {
            // Location granted and on, Bluetooth off.
            shadowOf(home.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(home.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
            home.signIn()
            // The access system issued an invitation for the user.
            home.call("POST", "api/mac/v1/device-setups")
            val parent = home.open<MobileAccessActivity>().supportFragmentManager.fragments
                .filterIsInstance<MobileAccessParentFragment>().single()
            // The HID SDK here is the mock, whose flow stops at its "not set up" dialog; an SDK without a key shows
            // the onboarding, whose Next starts the building's flow: the app takes the invitation and the card
            // screen opens.
            parent.showRetryPrompt()
            home.settle()
            parent.childFragmentManager.fragments.filterIsInstance<MobileAccessSwitchFragment>().single()
                .requireView().findViewById<View>(R.id.next).performClick()
            home.waitUntil { parent.childFragmentManager.fragments.any { it is CardFragment && it.isResumed } }
            val card = parent.childFragmentManager.fragments.filterIsInstance<CardFragment>().single()
            assertReadable(card.requireView())

            // Its Bluetooth row opens the Bluetooth settings.
            home.tap(card.requireView(), "Please enable Bluetooth to use mobile access.")
            var last: Intent? = null
            while (true) last = shadowOf(parent.requireActivity()).nextStartedActivity ?: break
            assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, last?.action)
        } finally {
            home.close()
        }
    }
}
