package com.brilatix.mobileaccess

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.auth0.android.jwt.JWT
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.ixbenia.sdk.TestAndroidKeyStore
import com.ixbenia.sdk.service.IxbeNiaService
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 5: the SwiftConnect landing fetches the user's token, the client is started and connects to
 * the SDK stand-in, and activating the digital key creates the credentials the card list shows.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessSwiftConnectTest {

    private val support = MobileAccessTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun tokenIsFetchedAndActivatingCreatesTheCredentials() = with(support) {
        TestAndroidKeyStore.install()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // The app's logger reports the SwiftConnect SDK as attached (BuildConfig), so the real path runs.
        val scLogger = object : LocalLoggerListener by logger {
            override fun isLogExported(name: String): Boolean = name == "ZalmeLia"
        }
        // The host binds the SwiftConnect service, pointed at the backend stand-in.
        val serviceIntent = Intent(context, IxbeNiaService::class.java)
            .putExtra("baseUrl", backend.baseUrl()).putExtra("origoUUID", "origo-7")
        val service = Robolectric.buildService(IxbeNiaService::class.java, serviceIntent).create()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(context, IxbeNiaService::class.java), service.get().onBind(serviceIntent))

        val sdk = ZalmeLiaSdk(preferences, scLogger, context)
        val customizations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DefaultModuleCustomizationsProvider::class.java)) { _, _, _ -> null } as DefaultModuleCustomizationsProvider
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val landing = SCMobileAccessPresenter(context, preferences, localization, buildingProvider, repository, customizations,
            sdk, scLogger, trackRepository, scope, dispatchers)
        landing.bindView(MobileAccessTestSupport.recorder(ZalmeLiaContract.View::class.java, calls))

        // The landing fetches the building's SwiftConnect token and stores it.
        landing.onViewCreated()
        waitUntil { calls.any { it.first == "navigateToHome" } }
        val token = preferences.getString("swift_connect_token", null)!!
        assertEquals("core", JWT(token).getClaim("iss").asString())

        // The client started: it connects, and without credentials the onboarding shows.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        sdk.startZalmeLiaClient(owner, backend.baseUrl(), "app-1", "origo-7", "test app description")
        assertTrue(calls.any { it.first == "showOnboarding" })

        // "Activate digital key": the service issues the pass, the SDK holds its key, the card list shows it.
        sdk.createCredentials(token)
        waitUntil { calls.any { it.first == "showCards" && it.second[1] == false } }
        val cards = calls.last { it.first == "showCards" }.second[0] as List<*>
        val pass = backend.swiftConnect().pass(JWT(token).getClaim("client_user_id").asString(), "origo-7")
        assertEquals(listOf(CardEntity(pass!!, pass.takeLast(8), CardState.READY)), cards)
        service.destroy()
        assertTrue(sdk.client.getSdkService()!!.isHceEnabled)
    }
}
