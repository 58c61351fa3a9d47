package com.brilatix.modules.articleview

import android.os.Looper
import android.text.Html
import com.brilatix.app.data.homecontent.HomeContentGraph
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.view.ListTagHandler
import com.brilatix.modules.articleview.universal.view.TextLeadingMarginSpan
import com.brilatix.stub.backend.BackendStub
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Article view: the presenter shows the content opened by uuid with the tags its building allows. */
@RunWith(RobolectricTestRunner::class)
class ArticleViewPresenterTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    private val shown = mutableListOf<Pair<UniversalContentEntity, List<SanitizedTagEntity>>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            onCall(method.name, args)
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as T

    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        graph.data.buildings.loadBuildingCount()
        Unit
    }

    @After fun tearDown() = backend.stop()

    @Test fun contentByUuidIsShownWithItsTags() {
        val presenter = UniversalArticleViewPresenter(
            fake(UniversalArticleViewContract.Router::class.java), fake(NavigationCommandHandler::class.java),
            fake(LocalizedStringsProvider::class.java), graph.data.tokenProvider, graph.universalContent,
            graph.data.buildings, graph.data.userInfo, graph.data.track, graph.data.amenities, graph.data.preferences,
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers()
        )
        presenter.bindView(fake(UniversalArticleViewContract.View::class.java) { name, args ->
            @Suppress("UNCHECKED_CAST")
            if (name == "showContentWithTags") synchronized(shown) {
                shown.add(args!![0] as UniversalContentEntity to args[1] as List<SanitizedTagEntity>)
            }
        })
        presenter.fetchContent("cnt-article-0001", false)

        val end = System.currentTimeMillis() + 10_000
        while (synchronized(shown) { shown.isEmpty() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val (content, tags) = synchronized(shown) { shown.first() }
        assertEquals("Lobby reopens", content.title)
        assertTrue(tags.map { it.tag }.containsAll(listOf("p", "b", "a")))
    }

    @Test fun anArticleWhoseAmenityIsGoneStopsItsSpinner() {
        val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
        val presenter = UniversalArticleViewPresenter(
            fake(UniversalArticleViewContract.Router::class.java), fake(NavigationCommandHandler::class.java),
            fake(LocalizedStringsProvider::class.java), graph.data.tokenProvider, graph.universalContent,
            graph.data.buildings, graph.data.userInfo, graph.data.track, graph.data.amenities, graph.data.preferences,
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers()
        )
        presenter.bindView(fake(UniversalArticleViewContract.View::class.java) { name, _ -> calls.add(name) })
        // the article's action names an amenity the building no longer has (the server answers 404)
        presenter.handleCtaAction(UniversalContentEntity(attachableAmenityUuid = "amn-gone-0009"))

        val end = System.currentTimeMillis() + 10_000
        while ("hideLoading" !in calls && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(calls.toString(), "hideLoading" in calls)
    }

    @Test fun aListInsideAnItemIsDrawnUnderThatItem() {
        val text = Html.fromHtml(
            "<ordered_list><list_item>One</list_item><list_item>Two<ordered_list><list_item>Inner</list_item></ordered_list>After</list_item></ordered_list>",
            Html.FROM_HTML_MODE_COMPACT, null, ListTagHandler()
        )
        val spans = text.getSpans(0, text.length, TextLeadingMarginSpan::class.java)
        // the inner item covers its own line; the outer item "Two" covers its nested list and the text after it
        assertEquals(text.indexOf("After"), text.getSpanEnd(spans.single { text.getSpanStart(it) == text.indexOf("Inner") }))
        assertEquals(text.length, text.getSpanEnd(spans.single { text.getSpanStart(it) == text.indexOf("Two") }))
    }
}
