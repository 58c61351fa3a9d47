/*
 * Before each test the demo user is signed in. The test then builds a v1 or v2 building presenter
 * from the shared DataTestGraph pieces, with a recorder view and a router that records its
 * navigation, and waits for the recorded calls. After a building is chosen, the user is read back
 * from the backend to check that default_building_uuid changed.
 */
package com.brilatix.modules.auth

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Building picker v1 and v2: the buildings are listed and the chosen one is saved to the user. */
@RunWith(RobolectricTestRunner::class)
class AuthBuildingPickerTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own backend through this
     * support.
     */
    private val t = AuthTestSupport()

    @Before fun signIn() { t.signIn() }

    @After fun tearDown() = t.close()

    @Test fun pickerV1SavesTheChosenBuilding() {
        val router = object : BuildingsV1Contract.Router {
            override fun navigateToMain() = t.record("navigateToMain")
        }
        val presenter = BuildingsV1Presenter(router, t.graph.buildings, t.graph.theme, t.strings, t.graph.track,
            t.graph.scope, t.graph.dispatchers)
        presenter.bindView(t.recorder(BuildingsV1Contract.View::class.java))
        presenter.onViewCreated()
        // waitFor returns the whole recorded text, name plus argument list, so the uuids are
        // searched in the printed arguments.
        val listed = t.waitFor("showBuildings")
        assertTrue(listed, listed.contains("bld-north-0001") && listed.contains("bld-south-0002"))

        presenter.selectBuilding("bld-south-0002")
        // The exact text shows that showSelectedBuilding got the chosen uuid as its only argument.
        assertEquals("showSelectedBuilding[bld-south-0002]", t.waitFor("showSelectedBuilding"))
        assertEquals("bld-south-0002", t.currentUser().getString("default_building_uuid"))
    }

    @Test fun pickerV2SavesTheChosenBuilding() {
        val router = object : BuildingsV2Contract.Router {
            override fun navigateToMap() = t.record("navigateToMap")
        }
        val presenter = BuildingsV2Presenter(router, t.graph.buildings, t.graph.theme, t.strings, t.graph.track,
            t.graph.scope, t.graph.dispatchers)
        val view = t.recorder(BuildingsV2Contract.View::class.java)
        presenter.bindView(view)
        presenter.onViewCreated()
        t.waitFor("showBuildings")
        // Only the uuid is set; every other field keeps its default.
        val south = BuildingEntity(uuid = "bld-south-0002")
        presenter.handleSavePrimaryBuildingButtonClick(south)
        t.waitFor("showSelectedBuilding")
        assertEquals("bld-south-0002", t.currentUser().getString("default_building_uuid"))
    }
}
