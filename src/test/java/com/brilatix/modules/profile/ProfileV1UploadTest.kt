package com.brilatix.modules.profile

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.brilatix.app.data.DataTestGraph
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import com.brilatix.stub.backend.BackendStub
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile v1: a camera photo is uploaded and saved as the user's avatar on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileV1UploadTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph

    @Before fun setUp() = runBlocking {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
        // the splash's load: the user's buildings, the profile's building among them
        graph.buildings.loadBuildingCount()
        Unit
    }

    @After fun tearDown() = backend.stop()

    private class View : ProfileV1Contract.View {
        var avatar: String? = null
        var loading = false
        var user: UserInfoEntity? = null
        override fun getLocalizationKeys() = listOf("profile_my_profile")
        override fun setLocalization(texts: Map<String, String>) {}
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showUserAndCompany(userInfo: UserInfoEntity, company: CompanyEntity?) { user = userInfo }
        override fun showPaymentCard(paymentCard: PaymentCardEntity?) {}
        override fun showTheme(themeEntity: ThemeEntity) {}
        override fun showAvatar(avatarUrl: String?) { avatar = avatarUrl }
        override fun showBuilding(building: BuildingEntity) {}
    }

    private fun presenter(): ProfileV1Presenter {
        val router = object : ProfileV1Contract.Router {
            override fun openUserInfo() {}
            override fun openCompanyDetails() {}
            override fun openPaymentCards() {}
            override fun openBuildingDetails() {}
            override fun openProfileSettings() {}
            override fun openThemeSettings() {}
        }
        // the door-credential manager is a device SDK: no credentials on this host
        val mac = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MACInterface::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else emptyFlow<Any>()
        } as MACInterface
        return ProfileV1Presenter(graph.context, router, graph.theme, graph.buildings, graph.auth, graph.userInfo,
            graph.payments, graph.companies, strings, mac, graph.track,
            SaltoHqoServiceImpl(), graph.scope, graph.dispatchers)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test fun photoIsUploadedAndSavedAsAvatar() {
        val photo = File(graph.context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val view = View()
        val presenter = presenter()
        presenter.bindView(view)
        presenter.onViewCreated()
        waitUntil { view.user != null }

        presenter.uploadProfilePicture(Uri.fromFile(photo), true)
        waitUntil { view.avatar != null }

        assertTrue(view.avatar!!.startsWith("/uploads/"))
        assertEquals(view.avatar, runBlocking { graph.userInfo.loadUserSettings().avatarUrl })
        assertFalse(view.loading)
    }

    // the screen's strings come from the localisation SDK; here each key stands for itself
    private val strings = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { it })
    }
}
