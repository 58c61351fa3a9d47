/*
 * Drives the privacy and security presenter through account deletion against BackendStub and the
 * DataTestGraph built on it. The router and the view are JDK dynamic proxies. The router proxy
 * keeps the confirmation sheet's listener and flags navigation to main, so the test can confirm
 * the sheet itself and then poll the main looper until the deletion ends. Most other collaborators
 * are proxies that answer null. The MAC interface instead answers a flow with one
 * active-credentials response holding an empty list. Afterwards the cache file, the stored token
 * and a second sign-in show that the account is gone.
 */
package com.brilatix.modules.settings

import android.os.Looper
import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.primarycolorprovider.PrimaryColorProviderImpl
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import com.brilatix.stub.backend.BackendStub
import com.dallanex.kastlecontroller.DallanexInterface
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl
import com.zalmelia.swiftconnectcontroller.SCInterface
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Privacy and security: the account deleted once the sheet is confirmed, then the cache cleared and the start opened. */
@RunWith(RobolectricTestRunner::class)
class SettingsPrivacySecurityTest {
    private val backend = BackendStub.start()
    private val graph = DataTestGraph(backend)

    @After fun tearDown() = backend.stop()

    /**
     * Every call on the returned object goes to answer with the method name and its arguments, and
     * answer's result is what the call returns.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test fun deletedAccountClearsTheCacheAndOpensTheStart() {
        // Signs in first, so that there is an account and a token for the deletion to remove.
        runBlocking { graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1") }
        val cached = File(graph.context.cacheDir, "image.tmp").apply { writeText("x") }
        var sheet: ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener? = null
        var mainOpened = false
        val router = proxy<PrivacySecurityContract.Router> { name, args ->
            if (name == "showConfirmationBottomSheet") sheet = args!![6] as ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener
            if (name == "navigateToMain") mainOpened = true
            // Every router call, including the two above, returns null.
            null
        }
        // the door-credential SDKs are device SDKs: no credentials here, one log line
        val device: (String, Array<Any?>?) -> Any? = { _, _ -> flowOf(MACResponse(MACResponseType.ACTIVE_CREDENTIALS, "credentials" to emptyList<String>())) }
        val presenter = PrivacySecurityPresenter(graph.context, router, graph.auth, graph.userInfo, graph.preferences,
            LocalizedStringsProviderImpl(graph.context), proxy<MACInterface>(device), graph.tokenProvider,
            proxy<DallanexInterface> { _, _ -> null }, proxy<SCInterface> { _, _ -> null }, PrimaryColorProviderImpl(),
            graph.track, SaltoHqoServiceImpl(), graph.scope, graph.dispatchers)
        presenter.bindView(proxy<PrivacySecurityContract.View> { _, _ -> null })

        // The click must reach showConfirmationBottomSheet. If it does not, sheet stays null and
        // the next line throws.
        presenter.handleDeleteMyAccountClick()
        sheet!!.onConfirm()
        // Waits up to 15 seconds for navigateToMain, idling the main looper and sleeping 20 ms per
        // round. If the time runs out, the assertTrue below fails.
        val end = System.currentTimeMillis() + 15_000
        while (!mainOpened && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(mainOpened)
        assertFalse(cached.exists())
        // After deletion the token provider hands back an empty string.
        assertEquals("", graph.tokenProvider.getToken())
        // Signing in again with the same credentials must now fail, which shows that the backend
        // no longer has the account.
        assertTrue(runCatching { runBlocking { graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1") } }.isFailure)
    }
}
