package com.brilatix.modules.community

import com.brilatix.app.data.farms.di.FarmsModule
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The farm list: the developer farm picker lists the farms the server in use (the
 * app's base URL setting) knows, and marks the stored selection.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityFarmListTest {

    private val support = CommunityTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun farmsListedFromTheConfiguredServerWithTheStoredSelection() = with(support) {
        val farms = FarmsRepositoryImpl(FarmsModule.provideApiService(graph.baseUrl, graph.authHeader, graph.headers, graph.chucker))
        val presenter = FarmsDialogPresenter(recorder(FarmsDialogContract.Router::class.java), farms, graph.preferences,
            localization, graph.track, graph.scope, graph.dispatchers)
        presenter.bindView(recorder(FarmsDialogContract.View::class.java))
        presenter.onViewCreated()
        val (listed, selected) = awaitCall("showFarms")
        assertEquals(listOf("Local stand-in"), (listed as List<*>).map { (it as FarmEntity).description })
        assertEquals(null, selected)

        // a stored selection (a farm whose url is the stand-in) is shown at once and marked in the list
        graph.preferences.edit().putString("selected_farm", """{"url":"${backend.baseUrl()}","description":"Local stand-in"}""").commit()
        val before = calls.size
        presenter.onViewCreated()
        assertEquals("Local stand-in", (awaitCall("showFarmDetails", before)[0] as FarmEntity).description)
        assertEquals("Local stand-in", (awaitCall("showFarms", before)[1] as FarmEntity).description)
    }
}
