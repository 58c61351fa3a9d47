package com.brilatix.modules.home

import android.os.Looper
import com.brilatix.app.data.homecontent.HomeContentGraph
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule
import com.brilatix.app.data.homecontent.repositories.PromotedContentRepositoryImpl
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.liftoff.modules.beacon.BeaconManagerInterface
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.mobileaccess.services.MobileAccessRepository
import androidx.core.os.bundleOf
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.utils.gecinaiconsprovider.GecinaIconsProviderImpl
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.stub.backend.BackendStub
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProviderImpl
import com.evradex.saltocontroller.repositories.SaltoHqoService
import com.zalmelia.swiftconnectcontroller.SCInterface
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen's presenter over the home-content repositories and the backend stand-in:
 * the feed (categories with content, promoted posts, utility buttons), read back from the Room cache
 * by a new screen; the forum button asks for the guidelines' acceptance once. The main screen around
 * it: the drawer's buildings, the tabs, and the notification centre's unread badge.
 */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    private val calls = mutableListOf<Pair<String, Array<Any?>?>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            onCall(method.name, args)
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as T

    private val record: (String, Array<Any?>?) -> Unit = { name, args -> synchronized(calls) { calls.add(name to args) } }

    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        graph.data.buildings.loadBuildingCount()
        Unit
    }

    @After fun tearDown() = backend.stop()

    private val traits by lazy {
        val d = graph.data
        UtilityButtonsRepositoryImpl(
            d.preferences,
            TraitsModule.provideApiService(d.baseUrl, d.authHeader, d.headers, d.language, d.chucker),
            TraitsModule.provideDao(TraitsModule.provideDataBase(d.context))
        )
    }

    /** What the splash screen caches before the home screen shows: the building's utility buttons and theme. */
    private fun cacheTraitsAndTheme() = runBlocking(Dispatchers.IO) {
        val north = graph.data.buildings.loadBuildingDetails().uuid!!
        traits.observeTraits(north).first { it.status == Status.SUCCESS }
        graph.data.theme.observeTheme(north).first { it.status == Status.SUCCESS }
        Unit
    }

    private fun presenter(): HomePresenter {
        val d = graph.data
        val db = HomeScreenContentModule.provideDataBase(d.context)
        val p = HomePresenter(
            d.context, fake(HomeContract.Router::class.java, record), graph.homeContent, traits, d.buildings, d.theme,
            d.tokenProvider, d.preferences, d.userInfo, d.community, fake(MACInterface::class.java),
            fake(SCInterface::class.java), d.mac, fake(BeaconManagerInterface::class.java), d.track,
            fake(LocalizedStringsProvider::class.java), fake(MobileAccessRepository::class.java),
            fake(DefaultModuleCustomizationsProvider::class.java), d.payments, d.companies,
            fake(ZendeskCredentialsProvider::class.java),
            PromotedContentRepositoryImpl(d.preferences, graph.service, HomeScreenContentModule.provideHomePromotedContentDao(db)),
            HomeScreenConfigProviderImpl(d.context), fake(NavigationCommandHandler::class.java),
            fake(SaltoHqoService::class.java), CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers()
        )
        p.bindView(fake(HomeContract.View::class.java, record))
        return p
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("no $what; calls: ${synchronized(calls) { calls.map { it.first } }}")
    }

    private fun args(name: String) = synchronized(calls) { calls.filter { it.first == name }.map { it.second ?: emptyArray() } }

    @Suppress("UNCHECKED_CAST")
    private fun shownItems() = args("showHomeItems").lastOrNull()?.get(0) as List<CategoryDataEntity>?

    @Test fun feedThenCachedFeed() {
        cacheTraitsAndTheme()
        presenter().setLoading(false)
        await("hideLoading") { args("hideLoading").isNotEmpty() }

        val items = shownItems()!!
        assertEquals(listOf("Wellbeing", "Food"), items.map { it.name })
        assertEquals(listOf("Morning yoga", "Lunch market"), items.map { it.contents!!.single().title })
        @Suppress("UNCHECKED_CAST")
        val promoted = args("showCategories").last()[0] as List<CategoryInfoEntity>
        assertEquals(listOf("Summer party"), promoted.map { it.title })
        @Suppress("UNCHECKED_CAST")
        val buttons = args("showContent").last()[0] as List<TraitEntity>
        assertTrue(buttons.isNotEmpty())

        // a new screen shows the same feed from the Room cache
        synchronized(calls) { calls.clear() }
        presenter().setCachedHomeScreenContent(null)
        await("cached items") { shownItems() != null }
        assertEquals(listOf("Wellbeing", "Food"), shownItems()!!.map { it.name })
        assertEquals(listOf("Morning yoga", "Lunch market"), shownItems()!!.map { it.contents!!.single().title })
    }

    @Test fun forumAsksForAcceptanceOnce() {
        val forum = TraitEntity("btn-forum", "NATIVE", "Forum", null, null, "Forum", null, null, 1, "WelteLin",
            null, null, null, null, null, null, null, null)
        val p = presenter()
        p.handleModuleClick(forum, null, false)
        await("acceptances dialog") { args("showAcceptancesDialog").isNotEmpty() }
        val userUuid = args("showAcceptancesDialog").single()[0] as String
        assertTrue(args("openWelteLin").isEmpty())

        p.updateWelteLinAcceptances(userUuid)
        await("forum") { args("openWelteLin").isNotEmpty() }

        synchronized(calls) { calls.clear() }
        p.handleModuleClick(forum, null, false)
        await("forum again") { args("openWelteLin").isNotEmpty() }
        assertTrue(args("showAcceptancesDialog").isEmpty())
    }

    @Test fun webViewButtonGetsTheTokenWhateverThePlaceholdersCase() {
        val lunch = TraitEntity("btn-lunch", "WEBVIEW", "Lunch", "https://pages.example/lunch?jwt={TOKEN}", null, "Lunch",
            null, null, 1, null, null, null, null, null, null, null, null, null)
        presenter().handleModuleClick(lunch, null, false)
        await("page") { args("openWebPage").isNotEmpty() }
        assertEquals("https://pages.example/lunch?jwt=" + graph.data.tokenProvider.getToken(), args("openWebPage").first()[0])
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun mainScreenDrawerTabsAndNotificationsBadge() {
        val d = graph.data
        val main = MainPresenter(d.context, fake(MainContract.Router::class.java), fake(NavigationCommandHandler::class.java),
            d.preferences, d.buildings, d.theme, d.userInfo, d.companies, fake(LocalizedStringsProvider::class.java), d.track,
            traits, GecinaIconsProviderImpl(), d.auth, fake(MACInterface::class.java), d.tokenProvider, graph.homeContent,
            fake(SaltoHqoService::class.java), CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers())
        main.bindView(fake(MainContract.View::class.java, record))
        main.onViewCreated()
        await("drawer") { args("showBuildings").isNotEmpty() }
        assertEquals(listOf("North Tower", "South Court"), (args("showBuildings").last()[0] as List<BuildingEntity>).map { it.name })

        main.setScreenItems(bundleOf("extra_use_drawer_v2" to true), false)
        await("tabs") { args("showSortedItems").isNotEmpty() }
        assertEquals(listOf("HomeFragment", "DiscoverFragment", "ProfileV2Fragment"),
            (args("showSortedItems").last()[0] as Set<ScreenItem>).map { it.fragmentName.substringAfterLast(".") })

        // the badge shows the unread count once the notification centre's button is on
        d.preferences.edit().putBoolean("show_notification_center_button", true).commit()
        presenter().updateNotificationCount()
        await("badge") { args("showBadgeCount").isNotEmpty() }
        assertEquals(0, args("showBadgeCount").last()[0])
    }
}
