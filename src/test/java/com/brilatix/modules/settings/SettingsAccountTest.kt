package com.brilatix.modules.settings

import android.os.Looper
import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import com.brilatix.core.entities.localization.Language
import com.brilatix.liftoff.utils.LiftoffFavoriteEditorUtils
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.modules.settings.presenter.SettingsPresenter
import com.brilatix.stub.backend.BackendStub
import com.dallanex.kastlecontroller.DallanexInterface
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl
import com.zalmelia.swiftconnectcontroller.SCInterface
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: logout ends the session and opens the start screen; clear cache empties it and logs out; deleting the account removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph
    private val view = View()
    private val router = Router()

    @Before fun setUp() = runBlocking {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
        Unit
    }

    @After fun tearDown() = backend.stop()

    private class View : SettingsContract.View {
        var accountDeletedShown = false
        var loading = false
        override fun getLocalizationKeys() = listOf("Settings")
        override fun setLocalization(texts: Map<String, String>) {}
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun hideFarm() {}
        override fun showFarm(label: String) {}
        override fun showVersion(version: String) {}
        override fun showAccountDeleted() { accountDeletedShown = true }
        override fun setLanguage(language: Language) {}
    }

    private class Router : SettingsContract.Router {
        var mainOpened = false
        override fun openLanguages() {}
        override fun openOpenSourceLicenses() {}
        override fun openMain() { mainOpened = true }
        override fun openTermsOfService(title: String) {}
        override fun openUpdatePassword() {}
        override fun openWebPage(page: String?) {}
        override fun openPrivacyPolicy(title: String) {}
        override fun showConfirmationSheet(message: String?, positiveButtonText: String?, negativeButtonText: String?,
                                           listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener?) {}
    }

    private inline fun <reified T> device(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        // the door-credential SDKs are device SDKs: no active credentials on this host
        when (m.returnType) {
            Boolean::class.javaPrimitiveType -> false
            Void.TYPE -> null
            else -> flowOf(MACResponse(MACResponseType.ACTIVE_CREDENTIALS, "credentials" to emptyList<String>()))
        }
    } as T

    private fun presenter(): SettingsPresenter = SettingsPresenter(
        graph.context, router, graph.auth, graph.userInfo, graph.preferences, LocalizedStringsProviderImpl(graph.context),
        device<MACInterface>(), graph.tokenProvider, device<DallanexInterface>(), device<SCInterface>(),
        LiftoffFavoriteEditorUtils(graph.preferences), graph.track, SaltoHqoServiceImpl(), graph.scope, graph.dispatchers
    ).also { it.bindView(view) }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test fun logoutClearsTheTokenAndOpensTheStart() {
        presenter().handleLogoutClick()
        waitUntil { router.mainOpened }
        assertEquals("", graph.tokenProvider.getToken())
    }

    @Test fun clearCacheEmptiesTheCacheAndLogsOut() {
        val cached = java.io.File(graph.context.cacheDir, "image.tmp").apply { writeText("x") }
        presenter().handleClearCacheConfirmed()
        waitUntil { router.mainOpened }
        assertEquals(false, cached.exists())
    }

    @Test fun deletedAccountCannotSignInAgain() {
        presenter().handleDeleteAccountConfirmed()
        waitUntil { view.accountDeletedShown }
        assertTrue(runCatching { runBlocking { graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1") } }.isFailure)
    }
}
