package com.brilatix.modules.profile

import android.os.Looper
import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.stub.backend.BackendStub
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile v2: the signed-in user and building are shown; logging out ends the session and routes on. */
@RunWith(RobolectricTestRunner::class)
class ProfileV2LogoutTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph

    @Before fun setUp() = runBlocking {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
        // the user's buildings, as the main screen loads them after the sign-in
        graph.buildings.observeBuildings().first { it.status != Status.LOADING }
        Unit
    }

    @After fun tearDown() = backend.stop()

    private class View : ProfileV2Contract.View {
        var user: UserInfoEntity? = null
        var building: BuildingEntity? = null
        override fun getLocalizationKeys() = listOf("nav_left_Share")
        override fun setLocalization(texts: Map<String, String>) {}
        override fun showPaymentCard(paymentCard: PaymentCardEntity?) {}
        override fun showTheme(theme: ThemeEntity) {}
        override fun showUserInfo(userInfoEntity: UserInfoEntity, isAcceptedTermsOfUse: Boolean?) { user = userInfoEntity }
        override fun showBuilding(building: BuildingEntity) { this.building = building }
        override fun showProgress(isProgress: Boolean) {}
        override fun showLanguage(language: Language) {}
    }

    private class Router : ProfileV2Contract.Router {
        var opened: String? = null
        override fun openLanguages() {}
        override fun openHelp() {}
        override fun openNotifications() {}
        override fun openThemes() {}
        override fun openBuildings() { opened = "buildings" }
        override fun openLogout() {}
        override fun openSettings() {}
        override fun openPaymentCards() {}
        override fun openUserInfo() {}
        override fun shareProfileLink(buo: BranchUniversalObject, lp: LinkProperties, shareSheetStyle: ShareSheetStyle) {}
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test fun userIsShownAndLogoutEndsTheSession() {
        val mac = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MACInterface::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else emptyFlow<Any>()
        } as MACInterface
        val router = Router()
        val presenter = ProfileV2Presenter(graph.context, router, graph.theme, graph.buildings, graph.auth, graph.userInfo,
            graph.companies, LocalizedStringsProviderImpl(graph.context), mac, graph.preferences, graph.track,
            graph.payments, graph.community, SaltoHqoServiceImpl(), graph.scope, graph.dispatchers)
        val view = View()
        presenter.bindView(view)
        presenter.onViewCreated()
        waitUntil { view.user != null && view.building != null }
        assertEquals("demo@example.com", view.user?.email)

        presenter.handleLogoutClick()
        waitUntil { router.opened == "buildings" }
        // the session's cached user is gone
        assertNull(runCatching { runBlocking { graph.userInfoDao.getUserInfo() } }.getOrNull())
    }
}
