package com.brilatix.modules.splash

import android.os.Bundle
import com.brilatix.app.data.homecontent.HomeContentGraph
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule
import com.brilatix.app.data.homecontent.repositories.PromotedContentRepositoryImpl
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl_Factory
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService
import com.brilatix.core.data.repository.Status
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.modules.main.MainCallRecorder
import com.brilatix.modules.main.mainTestStrings
import com.brilatix.modules.splash.v1.contract.SplashV1Contract
import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter
import com.brilatix.services.WhitelabelBaseUrlRepository
import com.brilatix.stub.backend.BackendStub
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProviderImpl
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The v1 splash (MainActivity's default start) against the backend stand-in, its presenter
 * joined over the data layer. The view does with the presenter's calls what SplashV1Fragment does;
 * the router records which screen the start opens.
 */
@RunWith(RobolectricTestRunner::class)
class SplashV1StartTest {
    private val backend = BackendStub.start()
    private val home = HomeContentGraph(backend)
    private val g = home.data
    private val routes = MainCallRecorder()
    private val router = routes.view(SplashV1Contract.Router::class.java)
    private lateinit var presenter: SplashV1Presenter

    @After fun tearDown() = backend.stop()

    private fun <T> fake(type: Class<T>, onCall: (String, Array<Any?>) -> Unit = { _, _ -> }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                else -> onCall(method.name, args ?: emptyArray()).let {
                    if (method.returnType == Boolean::class.javaPrimitiveType) false else null
                }
            }
        })

    private var user: UserInfoEntity? = null

    /** SplashV1Fragment's answers: home shown, then the content load, then main or policies by the user's terms. */
    @Suppress("UNCHECKED_CAST")
    private val view = fake(SplashV1Contract.View::class.java) { name, args ->
        when (name) {
            "showHomeScreen" -> { user = args[0] as UserInfoEntity?; (args[6] as () -> Unit)() }
            "setProgressVisible" -> presenter.loadContent(null, null, null, emptyMap(), args[0] as Boolean, false)
            "showNextScreen" -> if (user?.termsAccepted == true) router.navigateToMain(emptyMap(), args[1] as Bundle?)
                else router.navigateToPolicies(emptyMap(), args[1] as Bundle?)
        }
    }

    /** A cold start, as SplashV1Fragment.openHomeWithDeepLink begins it. */
    private fun start() {
        val db = HomeScreenContentModule.provideDataBase(g.context)
        val traits = UtilityButtonsRepositoryImpl(g.preferences,
            TraitsModule.provideApiService(g.baseUrl, g.authHeader, g.headers, g.language, g.chucker), g.utilityButtonDao)
        // the runtime config that the app reads from its CDN is served by the stand-in
        val runtimeConfig = (WhitelabelBaseUrlRepositoryImpl_Factory(
            { APIServiceFactory.createService<WhitelabelBaseUrlApiService>(backend.baseUrl()) }, { g.preferences })
            as Provider<*>).get() as WhitelabelBaseUrlRepository
        presenter = SplashV1Presenter(router, g.auth, g.theme, g.buildings, traits, home.homeContent, g.preferences,
            g.userInfo, g.mac, fake(DefaultModuleCustomizationsProvider::class.java), g.context, runtimeConfig, g.companies,
            fake(FontsProvider::class.java),
            PromotedContentRepositoryImpl(g.preferences, home.service, HomeScreenContentModule.provideHomePromotedContentDao(db)),
            HomeScreenConfigProviderImpl(g.context), mainTestStrings, g.tokenProvider, g.track, g.scope, g.dispatchers)
        presenter.bindView(view)
        presenter.startLoadInfoForSegmentAnalytics(false, true, null)
    }

    /** The demo user signed in on an earlier run (terms accepted): user and buildings stored as sign-in leaves them. */
    private fun signedIn() = runBlocking {
        home.signIn()
        g.userInfo.updateUser(UserUpdateEntity(termsAccepted = true), emptyMap())
        g.userInfo.observeUserInfo().first { it.status == Status.SUCCESS }
        g.buildings.observeBuildings().first { it.status == Status.SUCCESS }
    }

    @Test fun withoutATokenTheStartOpensSignIn() {
        start()
        routes.waitFor("navigateToEmail")
    }

    @Test fun theSignedInUserReachesTheMainScreenWithTheHomeFeed() {
        signedIn()
        start()
        val extras = routes.waitFor("navigateToMain")[1] as Bundle
        val feed = extras.getParcelableArrayList<CategoryDataEntity>("homeContent")!!
        assertEquals(listOf("Wellbeing", "Food"), feed.map { it.name })
        // the promoted post, the promoted content's finished answer
        val promoted = extras.getParcelableArrayList<CategoryInfoEntity>("promotedArticle")!!
        assertEquals(listOf("Summer party"), promoted.map { it.title })
    }

    @Test fun theFlagsOpenTheUpdateBlockerAndMaintenanceFirst() {
        signedIn()
        g.preferences.edit().putBoolean("UPDATE-BLOCKER", true).commit()
        start()
        routes.waitFor("navigateToUpdateBlocker")

        g.preferences.edit().putBoolean("MAINTENANCE_MODE", true).commit()
        start()
        routes.waitFor("navigateToMaintenance")
    }
}
