package com.brilatix.modules.main

import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.core.data.repository.Status
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter
import com.brilatix.modules.updateblocker.router.UpdateBlockerRouter
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import com.brilatix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The update blocker screen shows the store entry of the app's brand from the server; the
 * maintenance screen shows the user's building and only a mobile access button of its utility buttons.
 */
@RunWith(RobolectricTestRunner::class)
class MainUpdateBlockerTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph

    @Before fun setUp() {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
    }

    @After fun tearDown() = backend.stop()

    @Test fun updateBlockerShowsTheBrandsStoreEntry() {
        val recorder = MainCallRecorder()
        val presenter = UpdateBlockerPresenter(mainTestStrings, graph.updateBlocker,
            UpdateBlockerRouter(UpdateBlockerFragment()), graph.track, graph.scope, graph.dispatchers)
        presenter.bindView(recorder.view(UpdateBlockerContract.View::class.java))
        presenter.onViewCreated()

        val whitelabel = recorder.waitFor("showWhitelabel").single() as UpdateBlockerWhitelabelEntity
        assertEquals("https://apps.example/android/vornado", whitelabel.androidUrl)
        recorder.waitFor("hideLoading")
        // the loader is up while the request runs
        assertTrue(recorder.names().indexOf("showLoading") < recorder.names().indexOf("showWhitelabel"))
    }

    @Test fun maintenanceShowsTheBuildingWithoutItsOtherButtons() {
        runBlocking {
            graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
            graph.buildings.observeBuildings().first { it.status == Status.SUCCESS }
        }
        val traits = UtilityButtonsRepositoryImpl(graph.preferences,
            TraitsModule.provideApiService(graph.baseUrl, graph.authHeader, graph.headers, graph.language, graph.chucker), graph.utilityButtonDao)
        val recorder = MainCallRecorder()
        val presenter = MaintenancePresenter(recorder.view(MaintenanceContract.Router::class.java), graph.buildings, traits,
            recorder.view(DefaultModuleCustomizationsProvider::class.java), mainTestStrings, graph.preferences, graph.track,
            graph.scope, graph.dispatchers)
        presenter.bindView(recorder.view(MaintenanceContract.View::class.java))
        presenter.onViewCreated()

        assertEquals("North Tower", (recorder.waitFor("showBuilding").single() as BuildingEntity).name)
        // of the building's buttons, only its mobile access one
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Mobile Access"), (recorder.waitFor("showUtilityButtons")[0] as List<TraitEntity>).map { it.text })
        recorder.waitFor("hideLoading")
    }
}
