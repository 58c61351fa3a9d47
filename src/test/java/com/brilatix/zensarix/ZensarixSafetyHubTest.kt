/*
 * Checks how opening the safety hub starts, or declines to start, the safety SDK's session from
 * the building's emergency comms config. Each test adjusts the config, the default building or the
 * key properties, then opens the hub through ZensarixHubSupport. It waits on the main looper for
 * the outcome: either a registration activity started for result or a dialog. The SDK's session
 * state and the requests recorded by the safety server then show whether a session was started.
 */
package com.brilatix.zensarix

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.login.RegisterUserActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixSafetyHubTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun openingTheHubStartsASessionForTheBuildingsOrganisationAndShowsBothTabs() {
        // Organization "42" matches ZensarixHubSupport.ORG_ID, which the safety server knows under
        // this app's key.
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)

        val activity = hub.openHub()
        // the new SDK user is sent to the SDK's registration once the organization is set
        hub.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        assertTrue(ZensaRixSDK.isSessionStarted())
        assertEquals(ZensarixHubSupport.ORG_ID, ZensaRixSDK.getInstance().organizationId)
        assertEquals(RegisterUserActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Take action", "My reports"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })
        assertNull(ShadowDialog.getLatestDialog())
        // The progress indicator must be hidden once the hub has settled.
        assertTrue(!activity.isActivityProgressShown())
    }

    @Test
    fun aBuildingWithoutTheFeatureShowsTheUnsupportedDialog() {
        // No emergency comms config is set in this test, and the default building becomes another
        // uuid before the hub opens.
        hub.app.building = "bld-south-0002"

        val activity = hub.openHub()
        hub.waitUntil { ShadowDialog.getLatestDialog() != null }

        // the progress shown while the session starts is taken down
        assertTrue(!activity.isActivityProgressShown())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This building does not support this feature",
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun anOrganisationIdTheSdkCannotTakeShowsTheUnsupportedDialogAndRegistersNobody() {
        // The organization id is not numeric, while ZensarixHubSupport.ORG_ID is a Long.
        hub.backend.emergencyComms().configure("bld-north-0001", "tower-one", "2125550100", null)

        val activity = hub.openHub()
        hub.waitUntil { ShadowDialog.getLatestDialog() != null }

        // Peeking leaves the queue as it is; null means nothing was started for result, so no
        // registration was opened.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        // The safety server must have received no request for an organization with this id.
        assertTrue(hub.server.requests.none { it.contains("/organizations/tower-one") })
    }

    @Test
    fun withoutTheAppsKeysNoSessionIsStarted() {
        // Removes the keys that ZensarixHubSupport set in its init, so the hub starts without
        // them.
        System.clearProperty(com.brilatix.zensarix.data.di.ZensarixKeysProvider.CLIENT_APP_KEY_PROPERTY)
        System.clearProperty(com.brilatix.zensarix.data.di.ZensarixKeysProvider.SECRET_KEY_PROPERTY)
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)

        hub.openHub()
        hub.waitUntil { ShadowDialog.getLatestDialog() != null }

        // Not one request reached the safety server.
        assertTrue(hub.server.requests.isEmpty())
        assertTrue(!ZensaRixSDK.isSessionStarted())
    }
}
