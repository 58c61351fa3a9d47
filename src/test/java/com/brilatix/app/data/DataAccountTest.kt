/*
 * Checks that the user, building and theme repositories of DataTestGraph return what the backend
 * stub serves and then answer again from their local store. Each test starts a fresh stub and
 * graph and signs in the demo account first, so every request runs with a session.
 */
package com.brilatix.app.data

import com.brilatix.core.data.repository.Status
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Current user, buildings and theme, each read back from its Room cache after the server sent it. */
@RunWith(RobolectricTestRunner::class)
class DataAccountTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph

    /**
     * runBlocking finishes the sign-in before a test runs. The trailing Unit keeps the method
     * void, since JUnit runs only void methods.
     */
    @Before fun setUp() = runBlocking {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
        Unit
    }

    @After fun tearDown() = backend.stop()

    @Test fun currentUserAndProfileUpdateReachTheCache() = runBlocking {
        // first waits past any emission that is not SUCCESS or has no data.
        val user = graph.userInfo.observeUserInfo().first { it.status == Status.SUCCESS && it.data != null }.data
        assertEquals("demo@example.com", user?.email)
        // Only firstName is set, with an empty map as the second argument. Both the returned user
        // and the later settings read must show the new name.
        val updated = graph.userInfo.updateUser(UserUpdateEntity(firstName = "Dee"), emptyMap())
        assertEquals("Dee", updated.firstName)
        assertEquals("Dee", graph.userInfo.loadUserSettings().firstName)
    }

    @Test fun buildingsAreFetchedAndCached() = runBlocking {
        val remote = graph.buildings.loadBuildingCount().map { it.uuid }
        // The stub's list is compared in order, north before south.
        assertEquals(listOf("bld-north-0001", "bld-south-0002"), remote)
        // The stored buildings are compared as a set, so their order is free.
        assertEquals(remote.toSet(), graph.buildings.loadBuildingSettings().map { it.uuid }.toSet())
    }

    @Test fun themeIsFetchedAndCached() = runBlocking {
        val theme = graph.theme.observeTheme("bld-south-0002").first { it.status == Status.SUCCESS && it.data != null }.data
        assertEquals("#2E7D32", theme?.primaryColor)
        assertEquals("#2E7D32", graph.theme.loadTheme("bld-south-0002")?.primaryColor)
    }
}
