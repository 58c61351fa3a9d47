package com.brilatix.mobileaccess

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.brilatix.app.assertReadable
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.mobileaccess.modules.genea.GeneaActivity
import com.brilatix.mobileaccess.modules.mobileqr.MobileQrActivity
import com.brilatix.mobileaccess.modules.salto.SaltoActivity
import android.provider.Settings
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.mobileaccess.entities.shared.WarningAlertType
import com.brilatix.mobileaccess.modules.genea.contract.GeneaContract
import com.brilatix.mobileaccess.modules.genea.presenter.GeneaPresenter
import com.brilatix.mobileaccess.modules.mobileqr.contract.MobileQrContract
import com.brilatix.mobileaccess.modules.mobileqr.presenter.MobileQrPresenter
import com.brilatix.mobileaccess.modules.salto.contract.SaltoJustinContract
import com.brilatix.mobileaccess.modules.salto.presenter.SaltoJustinPresenter
import com.dallanex.kastlecontroller.DallanexSdk
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl
import com.selbevia.hidcontroller.hid.HidController
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The Salto screen behind its feature toggle, the Kastle and Genea screens on the mock
 * SDKs, and the mobile QR code with its image and countdown; each screen opens from the home
 * screen's Mobile Access button.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessScreensTest {

    private val support = MobileAccessTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun mobileQrCodeHasItsImageAndCountdown() = with(support) {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val view = MobileAccessTestSupport.recorder(MobileQrContract.View::class.java, calls)
        val customizations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DefaultModuleCustomizationsProvider::class.java)) { _, _, _ -> null } as DefaultModuleCustomizationsProvider
        preferences.edit().putString("macInstanceUuid", "instance-north").commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-0001")
        val presenter = MobileQrPresenter(logger, localization, repository, preferences, context, customizations, trackRepository, scope, dispatchers)
        presenter.bindView(view)
        presenter.onViewCreated()
        waitUntil { calls.any { it.first == "showQrCode" } }

        val (qrCode, remaining, alert, hideKeys) = calls.first { it.first == "showQrCode" }.second
        // The access code the server issued for this device, drawn as a QR image, valid five minutes.
        assertTrue(qrCode is Bitmap)
        assertTrue((remaining as Long) in 1..300_000)
        assertEquals(WarningAlertType.NO_ERROR, alert)
        assertEquals(false, hideKeys)
    }

    @Test
    fun saltoFollowsItsToggleAndKastleAndGeneaRunOnTheMockSdks() = with(support) {
        // Salto: off unless the flag arrived; on the mock controller the screen offers the mock-SDK dialog.
        val saltoCalls = mutableListOf<Pair<String, List<Any?>>>()
        val salto = SaltoJustinPresenter(context, object : SaltoJustinContract.Router {}, localization, preferences,
            SaltoHqoServiceImpl(), trackRepository, scope, dispatchers)
        salto.bindView(MobileAccessTestSupport.recorder(SaltoJustinContract.View::class.java, saltoCalls))
        assertFalse(salto.featureToggles.isEnabled("Salto"))
        preferences.edit().putBoolean("Salto", true).commit()
        assertTrue(salto.featureToggles.isEnabled("Salto"))
        assertFalse(salto.saltoService.isConnected())
        assertTrue(saltoCalls.any { it.first == "showDialogUsingMockSdk" })

        // Kastle: registering on the mock SDK shows the unsupported-device page.
        // (the Kastle screen's classes are internal to the app module: reached by name)
        val kastleCalls = mutableListOf<Pair<String, List<Any?>>>()
        val kastleView = Class.forName("com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract\$View")
        val kastle = Class.forName("com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter")
            .constructors.single().newInstance(context, preferences, DallanexSdk(RuntimeEnvironment.getApplication()), logger,
                localization, trackRepository, scope, dispatchers)
        kastle.javaClass.getMethod("bindView", com.brilatix.core.modules.view.BaseView::class.java)
            .invoke(kastle, MobileAccessTestSupport.recorder(kastleView, kastleCalls))
        kastle.javaClass.getMethod("onViewCreated").invoke(kastle)
        assertEquals(listOf("getLocalizationKeys", "setLocalization", "showUnsupportedDevice"), kastleCalls.map { it.first })

        // Genea: without the real SDK the device is reported as not compatible.
        val geneaCalls = mutableListOf<Pair<String, List<Any?>>>()
        val hidController = HidController(context, preferences, logger, trackRepository, scope, dispatchers)
        val genea = GeneaPresenter(context, object : GeneaContract.Router {}, logger, localization, preferences, repository,
            hidController, trackRepository, scope, dispatchers)
        genea.bindView(MobileAccessTestSupport.recorder(GeneaContract.View::class.java, geneaCalls))
        genea.onViewCreated()
        assertTrue(geneaCalls.any { it.first == "showNotCompatible" })
    }

    /** From the home screen's Mobile Access button, in a building whose access system is [integration]. */
    private fun <T : Activity> opened(integration: String, before: (MobileAccessHomeButton) -> Unit = {}, check: (T, MobileAccessHomeButton) -> Unit) {
        val home = MobileAccessHomeButton(integration)
        try {
            home.signIn()
            before(home)
            check(home.open(), home)
        } finally {
            home.close()
        }
    }

    private fun Activity.content(): View = (this as FragmentActivity).supportFragmentManager.fragments.first { it.isVisible }.requireView()

    // The compose screens paint their icons (toolbar, info panel, key cell): each opens without a crash.
    @Test
    fun geneaOpensFromTheHomeButtonAndTellsItsSdkIsNotSetUp() = opened<GeneaActivity>("genea") { screen, _ ->
        assertTrue(screen.content().findViewById<ComposeView>(R.id.compose_view).childCount > 0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun mobileQrOpensFromTheHomeButton() = opened<MobileQrActivity>("qr_codes") { screen, _ ->
        assertTrue(screen.content().findViewById<ComposeView>(R.id.compose_view).childCount > 0)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun kastleOpensFromTheHomeButtonOnItsUnsupportedDevicePageCoveringTheForm() = opened<DallanexModuleActivity>("Dallanex") { screen, home ->
        val page = screen.content().findViewById<View>(R.id.dallanex_unsupported_page_view)
        home.waitUntil { page.visibility == View.VISIBLE }
        assertReadable(page)
        // The email form stays laid out under the page: the page is drawn after it, opaque, over all of it.
        val form = screen.content().findViewById<View>(R.id.email_field).parent as View
        val frame = page.parent as ViewGroup
        assertTrue(frame.indexOfChild(form) in 0 until frame.indexOfChild(page))
        assertEquals(PixelFormat.OPAQUE, page.background.opacity)
        assertTrue(Rect().also { page.getGlobalVisibleRect(it) }.contains(Rect().also { form.getGlobalVisibleRect(it) }))
    }

    @Test
    fun saltoWithItsFlagOnOpensFromTheHomeButtonWithOneNotSetUpDialog() = opened<SaltoActivity>("salto_justinsdk", { home ->
        // the feature flag as the flag service stores it
        home.preferences.edit().putBoolean("Salto", true).commit()
    }) { screen, _ ->
        assertTrue(screen.content().findViewById<ComposeView>(R.id.compose_view).childCount > 0)
        // Each call the mock controller refuses (listener, isConnected, renewKey) is guarded: one "not set up" dialog shows.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}
