package com.brilatix.zensarix

import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.app.assertReadable
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reports.view.ReportsFragment
import com.dorralio.livesafesdk.base.TipTypeTable
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.chat.ChatActivity
import com.dorralio.livesafesdk.chat.ChatUploadService
import com.dorralio.livesafesdk.tip.Tip
import com.dorralio.livesafesdk.tip.TipWebService
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.customviews.LsVerticalDividerItemDecoration
import com.dorralio.nxtenterprise.customviews.compoundui.LsToolbar
import com.dorralio.nxtenterprise.customviews.compoundui.LsToolbarTheme
import com.dorralio.nxtenterprise.customviews.compoundui.SearchEditText
import com.dorralio.nxtenterprise.location.autocomplete.SearchEditTextWithPlacesAutocomplete
import com.dorralio.nxtenterprise.media.GlideImageLoader
import com.dorralio.nxtenterprise.media.LsAttachmentRecyclerAdapter
import com.dorralio.nxtenterprise.media.LsAttachmentViewLarge
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsmodules.EnterpriseDependencies
import com.dorralio.nxtenterprise.network.flowRetrieveGetAndUpdatePaginated
import com.dorralio.nxtenterprise.utils.PaginatedResponse
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import com.dorralio.livesafesdk.R as SdkR
import com.dorralio.nxtenterprise.R as EnterpriseR

@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixReportsChatTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
        hub.server.addEventType(ZensarixHubSupport.ORG_ID, 1, "Suspicious activity", "suspicious", true)
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun aReportsChatSendsAMessageAndListsIt() {
        val chat = openTheChatOfAReport()

        type(chat, "It is getting worse")
        hub.runStartedService(ChatUploadService::class.java)

        // the success of the sent message is told, and the message is listed as the user's own
        hub.waitUntil { ShadowToast.getTextOfLatestToast() == "Chat Added" }
        val eventId = hub.server.events().single().get("eventId").asLong
        assertEquals("It is getting worse", hub.server.messages(eventId).single().get("text").asString)
        val mine = row(chat, "It is getting worse")
        assertEquals(View.INVISIBLE, mine.findViewById<View>(SdkR.id.errorIcon).visibility)
        assertEquals(1f, mine.alpha)
        // the sender's initials sit in the middle of their circle
        fun View.place() = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        val circle = mine.findViewById<View>(SdkR.id.initials_view).place()
        val initials = mine.findViewById<TextView>(SdkR.id.tvInitials)
        assertEquals("JD", initials.text.toString())
        assertTrue("${initials.place()} in $circle", abs(circle.centerX() - initials.place().centerX()) <= 1 && abs(circle.centerY() - initials.place().centerY()) <= 1)
    }

    @Test
    fun aMessageThatCannotBeSentIsMarked() {
        val chat = openTheChatOfAReport()

        hub.server.stop()
        type(chat, "Is anyone there?")
        hub.runStartedService(ChatUploadService::class.java)

        hub.waitUntil { ShadowToast.getTextOfLatestToast() == "Error adding chat" }
        val failed = row(chat, "Is anyone there?")
        assertEquals(View.VISIBLE, failed.findViewById<View>(SdkR.id.errorIcon).visibility)
    }

    @Test
    fun aListOfTwoPagesAsksForTheSecondPageAfterTheFirst() = runBlocking {
        class Page(override val moreItems: Boolean) : PaginatedResponse
        val skips = mutableListOf<Int>()
        flowRetrieveGetAndUpdatePaginated<Page, Page>({ null }, {}, {
            skips += it.skip
            CoreResponse.Success(Page(moreItems = skips.size < 2))
        }, { it }, itemsPerPage = 20).collect()
        assertEquals(listOf(0, 20), skips)
    }

    @Test
    fun aToolbarGivenTheLightThemeShowsTheTitleSetAfter() {
        val toolbar = LsToolbar(hub.app)
        toolbar.setTheme(LsToolbarTheme.LIGHT)
        toolbar.setTitleText("My reports")
        val shown = toolbar.getChildAt(toolbar.childCount - 1)
        assertEquals("My reports", shown.findViewById<TextView>(SdkR.id.toolbar_text).text.toString())
    }

    @Test
    fun aToolbarKeepsItsIconsWhenItsThemeChanges() {
        val toolbar = LsToolbar(hub.app)
        toolbar.setImageLeft(EnterpriseR.drawable.blue_x)
        toolbar.setImageRight(EnterpriseR.drawable.ic_video_lg)
        toolbar.setTheme(LsToolbarTheme.LIGHT)
        fun icon(id: Int) = toolbar.findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }
        assertEquals(EnterpriseR.drawable.blue_x, icon(EnterpriseR.id.icon_left))
        assertEquals(EnterpriseR.drawable.ic_video_lg, icon(EnterpriseR.id.icon_right))
    }

    @Test
    fun aLargeAttachmentShowsTheVideoMarkOnlyWhileItHoldsAVideo() {
        val adapter = LsAttachmentRecyclerAdapter(imageLoader = GlideImageLoader(), viewConstructor = LsAttachmentViewLarge.constructor)
        adapter.submitList(listOf(LsMedia(Uri.parse("content://media/1"), LsMedia.MediaType.Video),
            LsMedia(Uri.parse("content://media/2"), LsMedia.MediaType.Image)))
        val holder = adapter.onCreateViewHolder(FrameLayout(hub.app), 0)
        val videoMark = holder.item.findViewById<View>(EnterpriseR.id.video_indicator)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, videoMark.visibility)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, videoMark.visibility)
    }

    @Test
    fun aSearchFieldTakesItsHintAndTextBeforeItIsFirstDrawn() {
        AppSession.appDependencies = EnterpriseDependencies(hub.app)
        val search = SearchEditTextWithPlacesAutocomplete(hub.app)
        search.setHint(EnterpriseR.string.enter_address)
        search.text = "1 Main St"
        search.removeFocus()
        assertEquals("1 Main St", search.text)
        assertEquals(hub.app.getString(EnterpriseR.string.enter_address),
            search.findViewById<SearchEditText>(EnterpriseR.id.search_edit_text)
                .findViewById<EditText>(EnterpriseR.id.search_bar_edit_text).hint.toString())
    }

    @Test
    fun aToolbarsBackArrowTakesTheColourOfItsNewTheme() {
        val toolbar = LsToolbar(hub.app)
        toolbar.setImageLeftToBack()
        toolbar.setTheme(LsToolbarTheme.LIGHT)
        assertEquals(EnterpriseR.drawable.black_back_arrow,
            toolbar.findViewById<ImageView>(EnterpriseR.id.icon_left).drawable?.let { shadowOf(it).createdFromResId })
    }

    @Test
    fun aDividerDrawnOnTheLastItemIsTheOneGiven() {
        val divider = ShapeDrawable().apply { intrinsicHeight = 6 }
        val offsets = Rect()
        LsVerticalDividerItemDecoration(hub.app, true, divider)
            .getItemOffsets(offsets, View(hub.app), RecyclerView(hub.app), RecyclerView.State())
        assertEquals(6, offsets.bottom)
    }

    /** A report of the user's on the server, opened from the hub's "My reports" tab. */
    private fun openTheChatOfAReport(): ChatActivity {
        val activity = hub.openRegisteredHub()
        TipWebService(hub.app).submit(Tip.Builder()
            .setDescription("Water leaking in the lobby")
            .setType(TipTypeTable.init(hub.app).get(1))
            .setOrgId(ZensaRixSDK.getInstance().organizationId)
            .build()).toBlocking().single()
        hub.callBackOnTheMainLooper()

        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<ZensarixParentFragment>().single()
        hub.waitUntil { parent.childFragmentManager.fragments.any { it is ReportsFragment && it.isResumed } }
        val reports = parent.childFragmentManager.fragments.filterIsInstance<ReportsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        hub.waitUntil { reports.childCount == 1 }
        assertReadable(activity.window.decorView)
        assertEquals("Water leaking in the lobby", reports.getChildAt(0).findViewById<TextView>(R.id.description).text.toString())
        reports.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        // the report itself heads its chat
        hub.waitUntil { list(chat).childCount == 1 }
        assertTrue(list(chat).getChildAt(0).findViewById<TextView>(SdkR.id.tvDetails).text.contains("Water leaking in the lobby"))
        return chat
    }

    private fun type(chat: ChatActivity, text: String) {
        val send = chat.findViewById<ImageView>(SdkR.id.bSendChat)
        assertFalse(send.isEnabled)
        chat.findViewById<EditText>(SdkR.id.etInputChat).setText(text)
        assertTrue(send.isEnabled)
        send.performClick()
    }

    private fun list(chat: ChatActivity) = chat.findViewById<RecyclerView>(SdkR.id.chat_message_historyList)

    private fun row(chat: ChatActivity, text: String): View {
        hub.waitUntil { (0 until list(chat).childCount).any { list(chat).getChildAt(it).findViewById<TextView>(SdkR.id.tvChatText)?.text == text } }
        return (0 until list(chat).childCount).map { list(chat).getChildAt(it) }
            .single { it.findViewById<TextView>(SdkR.id.tvChatText)?.text == text }
    }
}
