package com.brilatix.modules.main

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brilatix.app.HqoApplication
import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.farms.di.FarmsModule
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import com.brilatix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    @Test fun aSwitchStillRunningWhenTheSheetsViewGoesIsStored() {
        val preferences = (RuntimeEnvironment.getApplication() as HqoApplication).appComponent.getSharedPreferences()
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = EnvironmentBottomSheet()
        sheet.show(activity.supportFragmentManager, "EnvironmentBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.presenter.switchEnvironment(backend.baseUrl())
        // the sheet's view goes (as on a rotation) before the answer comes back
        sheet.dismissNow()
        val end = System.currentTimeMillis() + 10_000
        while (!preferences.contains("selected_environment") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(preferences.getString("selected_environment", null)!!.contains("\"branch\":\"main\""))
    }
}
