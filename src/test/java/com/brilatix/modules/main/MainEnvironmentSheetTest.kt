package com.brilatix.modules.main

import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.farms.di.FarmsModule
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter
import com.brilatix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Environment sheet: an environment id is looked up, stored, and reset again. */
@RunWith(RobolectricTestRunner::class)
class MainEnvironmentSheetTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph
    private lateinit var presenter: EnvironmentBottomSheetPresenter
    private val recorder = MainCallRecorder()

    @Before fun setUp() {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        val farms = FarmsRepositoryImpl(FarmsModule.provideApiService(graph.baseUrl, graph.authHeader, graph.headers, graph.chucker))
        presenter = EnvironmentBottomSheetPresenter(mainTestStrings, farms, graph.preferences, graph.track, graph.scope, graph.dispatchers)
        presenter.bindView(recorder.view(EnvironmentBottomSheetContract.View::class.java))
    }

    @After fun tearDown() = backend.stop()

    @Test fun aKnownEnvironmentIsStoredAndResetAgain() {
        presenter.switchEnvironment(backend.baseUrl())
        recorder.waitFor("onEnvironmentSwitched")
        assertTrue(graph.preferences.getString("selected_environment", null)!!.contains("\"branch\":\"main\""))

        presenter.resetEnvironment()
        recorder.waitFor("onEnvironmentRemoved")
        assertNull(graph.preferences.getString("selected_environment", null))
    }

    @Test fun anUnknownEnvironmentIsReportedAsNotFound() {
        presenter.switchEnvironment("no-such-farm")
        recorder.waitFor("showEnvironmentNotFound")
        assertFalse(graph.preferences.contains("selected_environment"))
        assertFalse("showError" in recorder.names())
    }
}
