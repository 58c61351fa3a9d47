package com.brilatix.modules.main

import android.os.Bundle
import com.brilatix.app.data.DataTestGraph
import com.brilatix.core.data.repository.Status
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.navigation.NavigationOptionsEntity
import com.brilatix.core.entities.navigation.NavigationTypeEntity
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.navigation.command.NavigationCommandHandlerImpl
import com.brilatix.modules.navigation.command.NavigationCommandRouter
import com.brilatix.modules.navigation.command.NavigationCommandRouterImpl
import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A navigation command (as a push or a content item carries it) opens the screen it names;
 * one aimed at another of the user's buildings first preloads that building and restarts the main
 * screen with the command as its deep link.
 */
@RunWith(RobolectricTestRunner::class)
class MainNavigationCommandTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph
    private lateinit var handler: NavigationCommandHandlerImpl
    private val routes = MainCallRecorder()
    private val navigator = MainCallRecorder().view(FragmentNavigator::class.java)

    @Before fun setUp() {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        // signed in, with the user and the buildings stored as the splash leaves them
        runBlocking {
            graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
            graph.userInfo.observeUserInfo().first { it.status == Status.SUCCESS }
            graph.buildings.observeBuildings().first { it.status == Status.SUCCESS }
        }
        // the app's DefaultBuildingUuidProviderImpl: the building the server calls the default
        val defaultBuilding = object : DefaultBuildingUuidProvider {
            override suspend fun getDefaultBuildingUuid() = graph.buildings.loadBuildingDetails().uuid
        }
        val noSupport = object : ZendeskCredentialsProvider {
            override suspend fun getZendeskCredentials(): ZendeskCredentials = error("no support desk")
        }
        handler = NavigationCommandHandlerImpl(graph.context, routes.view(NavigationCommandRouter::class.java),
            graph.preferences, noSupport, graph.amenities, defaultBuilding, graph.buildings, graph.theme,
            graph.userInfo, graph.scope, graph.dispatchers)
    }

    @After fun tearDown() = backend.stop()

    @Test fun aPhoneLinkDialsAndAWebViewCommandOpensItsPage() {
        val call = NavigationCommandEntity(NavigationTypeEntity.NATIVE_LINK, "tel:5550100", null)
        handler.handleCommand(call, navigator)
        assertEquals(call, routes.waitFor("dialPhone")[0])

        val page = NavigationCommandEntity(NavigationTypeEntity.WEBVIEW, null,
            NavigationOptionsEntity(null, null, "https://pages.example/lunch", "Lunch"))
        handler.handleCommand(page, navigator)
        val extras = routes.waitFor("openWebPage")[2] as Bundle
        assertEquals("https://pages.example/lunch", extras.getString("BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"))
    }

    @Test fun aLinkCommandWithItsLinkOnlyInItsValueOpensNothingAndDoesNotCrash() {
        // the app's router: an external link whose command carries no options has no url to open
        val link = NavigationCommandEntity(NavigationTypeEntity.EXTERNAL_DEEPLINK, "https://pages.example/lunch", null)
        NavigationCommandRouterImpl().openUrl(link, navigator)
    }

    @Test fun aCommandForTheUsersOtherBuildingRestartsTheMainScreenThere() {
        val command = NavigationCommandEntity(NavigationTypeEntity.WEBVIEW, null,
            NavigationOptionsEntity(null, "bld-south-0002", "https://pages.example/south", "South"))
        handler.handleCommand(command, navigator)

        val extras = routes.waitFor("openMainActivity")[1] as Bundle
        val deepLink = extras.getSerializable("deeplink_params") as BranchDeepLink
        assertTrue(deepLink.isNotificationNavigationCommand)
        assertEquals("https://pages.example/south", deepLink.navigationCommand?.options?.url)
        val preloaded = extras.getParcelable<PreloadedHomeData>("preloaded_home_data")!!
        assertEquals("user-demo-0001", preloaded.userInfo?.uuid)
        assertTrue(preloaded.buildings.orEmpty().any { it.uuid == "bld-south-0002" })
    }
}
