/*
 * Drives UpdateBlockerPresenter against a BackendStub server through DataTestGraph's repositories.
 * MainCallRecorder shows what the presenter tells its proxied view. Before each test a fresh
 * server and graph are made, and after each test the server is stopped.
 */
package com.brilatix.modules.main

import com.brilatix.app.data.DataTestGraph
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

/** Job 6: the update blocker screen shows the store entry of the app's brand from the server. */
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
        // The view is bound before onViewCreated, so the recorder sees every call that the load
        // makes, showLoading included.
        presenter.bindView(recorder.view(UpdateBlockerContract.View::class.java))
        presenter.onViewCreated()

        // waitFor answers the call's argument list. showWhitelabel is expected to carry exactly
        // one argument, the brand entity, and single() throws if it carries any other count.
        val whitelabel = recorder.waitFor("showWhitelabel").single() as UpdateBlockerWhitelabelEntity
        assertEquals("https://apps.example/android/vornado", whitelabel.androidUrl)
        // Waiting for the end of the request puts all three calls in the log before their order is
        // compared.
        recorder.waitFor("hideLoading")
        // the loader is up while the request runs
        assertTrue(recorder.names().indexOf("showLoading") < recorder.names().indexOf("showWhitelabel"))
    }
}
