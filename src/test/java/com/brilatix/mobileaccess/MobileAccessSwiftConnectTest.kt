package com.brilatix.mobileaccess

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.brilatix.app.assertReadable
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.auth0.android.jwt.JWT
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandActivity
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import com.ixbenia.sdk.TestAndroidKeyStore
import com.ixbenia.sdk.service.IxbeNiaService
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.favoriteReader.model.OrigoFavoriteReader
import com.selbevia.origo.network.NetworkClient
import com.selbevia.origo.network.model.StatusModel
import com.selbevia.origo.network.provider.EligibilityResponseListener
import com.selbevia.origo.network.provider.OrigoDataProvider
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In a building whose access system is SwiftConnect, the home screen's Mobile Access button
 * opens its landing, which fetches the user's token and starts the client with the building's
 * SwiftConnect settings; "Activate digital key" has the service issue the pass (over HTTPS, at the
 * base URL the building's ui-metadata names) and the card list shows it; a pull reads it again.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessSwiftConnectTest {

    private val home = MobileAccessHomeButton("ZalmeLia")

    @After
    fun tearDown() = home.close()

    @Test
    fun activatingTheDigitalKeyShowsTheIssuedCardWhichAPullReloads() {
        TestAndroidKeyStore.install()
        shadowOf(home.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        home.signIn()
        // The settings the building's ui-metadata gave: the base URL is stored without its scheme.
        val prefs = home.preferences
        assertEquals(home.backend.tlsBaseUrl().removePrefix("https://"), prefs.getString("zalmeLiaBaseUrl", null))
        // Android binds the SwiftConnect service with the extras the client puts in its intent (the host's part).
        val bind = Intent(home.app, IxbeNiaService::class.java)
            .putExtra("baseUrl", prefs.getString("zalmeLiaBaseUrl", null))
            .putExtra("origoUUID", prefs.getString("zalmeLiaOrigoUuid", null))
        val service = Robolectric.buildService(IxbeNiaService::class.java, bind).create()
        shadowOf(home.app).setComponentNameAndServiceForBindService(
            ComponentName(home.app, IxbeNiaService::class.java), service.get().onBind(bind))

        val screen = home.open<ZalmeLiaLandActivity>()
        val landing = screen.supportFragmentManager.fragments.filterIsInstance<ZalmeLiaLandFragment>().single()
        // Connected without credentials: the landing offers the digital key.
        home.waitUntil { landing.requireView().findViewById<View>(R.id.landing_page_view).visibility == View.VISIBLE }
        assertReadable(landing.requireView())
        val token = prefs.getString("swift_connect_token", null)!!
        assertEquals("core", JWT(token).getClaim("iss").asString())

        landing.requireView().findViewById<View>(R.id.add_digital_key).performClick()
        fun cards() = landing.childFragmentManager.fragments.filterIsInstance<ZalmeLiaCardFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.card_list)?.adapter?.let { (it as ListAdapter<*, *>).currentList }
        home.waitUntil { cards()?.any { (it as CardEntity).state == CardState.READY } == true }
        val pass = home.backend.swiftConnect().pass(JWT(token).getClaim("client_user_id").asString(), prefs.getString("zalmeLiaOrigoUuid", null))
        assertEquals(listOf(CardEntity(pass!!, pass.takeLast(8), CardState.READY)), cards())
        // The READY card shows the card image that the building's ui-metadata names, from the stand-in.
        val list = landing.childFragmentManager.fragments.filterIsInstance<ZalmeLiaCardFragment>().single().requireView()
        home.waitUntil { list.findViewById<RecyclerView>(R.id.card_list).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<ImageView>(R.id.card_background)?.drawable is BitmapDrawable }
        assertReadable(landing.requireView())
        // It reads as a card: the art fills a card-shaped area across most of the screen, off its edges,
        // with the title and the powered-by line on it.
        val card = list.findViewById<RecyclerView>(R.id.card_list).findViewHolderForAdapterPosition(0)!!.itemView
        val art = Rect().also { card.findViewById<View>(R.id.card_background).getGlobalVisibleRect(it) }
        assertEquals(1.586f, art.width() / art.height().toFloat(), 0.01f)
        assertTrue(art.left > 0 && art.right < list.width && art.width() >= list.width * 3 / 4)
        for (text in listOf(R.id.title, R.id.powered_by))
            assertTrue(art.contains(Rect().also { card.findViewById<View>(text).getGlobalVisibleRect(it) }))
        // The key is in the SDK: card emulation is on for the readers.
        assertTrue(landing.presenter.zalmeLiaSdk.client.getSdkService()!!.isHceEnabled)

        // A pull reads the SDK's keys again: the card list is drawn anew with the card, and the spinner stops.
        val refresh = landing.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val before = landing.childFragmentManager.fragments.filterIsInstance<ZalmeLiaCardFragment>().single()
        home.pull(refresh)
        home.waitUntil("refreshing: ${refresh.isRefreshing}") {
            !refresh.isRefreshing && landing.childFragmentManager.fragments.filterIsInstance<ZalmeLiaCardFragment>().singleOrNull().let { it != null && it !== before }
        }
        assertEquals(listOf(CardEntity(pass, pass.takeLast(8), CardState.READY)), cards())
        service.destroy()
    }

    @Test
    fun favoriteReadersWhoseAddressesDifferOnlyInCaseAreOneInASet() {
        fun reader(address: String) = OrigoFavoriteReader().apply { readerAddress = address }
        val favorites = hashSetOf(reader("00:11:22:AA:BB:CC"), reader("00:11:22:aa:bb:cc"))
        assertEquals(1, favorites.size)
        assertTrue(reader("00:11:22:Aa:bB:cc") in favorites)
    }

    /** The eligibility listener with a callback that records each answer's HTTP status and failure. */
    private fun eligibility(answers: MutableList<Pair<Int, String?>>): NetworkClient.ResultListener =
        EligibilityResponseListener(object : OrigoDataProvider.OrigoDeviceEligibilityCallback {
            override fun onEligibilityResult(errorCode: OrigoMobileKeysApiErrorCode, status: StatusModel?, failure: String?) {
                answers += errorCode.httpStatus to failure
            }
        })

    @Test
    fun aNetworkFailureWithoutAMessageReachesTheEligibilityCallback() {
        val answers = mutableListOf<Pair<Int, String?>>()
        // the failure handler passes the IOException's message, which is null here
        eligibility(answers).onResult(-1, null, null)
        assertEquals(listOf<Pair<Int, String?>>(-1 to null), answers)
    }

    @Test
    fun anEligibilityAnswerThatIsNoJsonReachesTheCallbackAsAFailure() {
        val answers = mutableListOf<Pair<Int, String?>>()
        val errorPage = Response.Builder().request(Request.Builder().url("https://origo.example/eligibility").build())
            .protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway").body("<html>Bad Gateway</html>".toResponseBody()).build()
        eligibility(answers).onResult(502, errorPage, "Bad Gateway")
        assertEquals(502, answers.single().first)
        assertTrue(answers.single().second != null)
    }
}
