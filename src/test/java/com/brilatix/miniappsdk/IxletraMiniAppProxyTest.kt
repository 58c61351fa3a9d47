package com.brilatix.miniappsdk

import org.robolectric.RuntimeEnvironment
import com.brilatix.backend.OrderingProxyHandler
import com.brilatix.miniappsdk.data.api.entities.Context
import com.brilatix.miniappsdk.data.api.entities.Device
import com.brilatix.miniappsdk.data.api.entities.Meta
import com.brilatix.miniappsdk.data.api.entities.MiniApp
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import com.brilatix.miniappsdk.data.api.entities.Verb
import com.brilatix.miniappsdk.di.MiniAppProxyModule
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.services.MiniAppProxyService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** A mini-app call goes to the proxy path with its authorization header and returns the answer. */
@RunWith(RobolectricTestRunner::class)
class IxletraMiniAppProxyTest {

    private lateinit var server: HttpServer
    private lateinit var service: MiniAppProxyService

    @Before
    fun startBackend() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        OrderingProxyHandler.register(server)
        server.start()
        val provider = object : ProxyApiServiceInfoProvider {
            override val isDebug = false
            override val baseUrl = "http://127.0.0.1:${server.address.port}/api/app-proxy/"
            override val interceptors = emptyList<Interceptor>()
            override val moshiAdapters = emptyList<Any>()
        }
        service = MiniAppProxyModule.provideApiService(RuntimeEnvironment.getApplication(), provider)
    }

    @After
    fun stopBackend() = server.stop(0)

    private fun body() = MiniAppRequestBody(
        command = MiniAppCommand(Verb.GET, "https://parking.example", "/spaces", params = mapOf("floor" to "2")),
        timestamp = "2026-12-17T09:00:00Z",
        ver = "1",
        transaction = "tx-7",
        meta = Meta(
            Context("user-1", "bld-1", "app-1", "1.0", "wl"),
            Device("none", "robo", "electric", "1", "android", "15"),
            MiniApp("parking", "3")
        ),
        headers = emptyMap()
    )

    @Test
    fun callReachesTheProxyPathWithItsTokenAndReturnsTheAnswer() = runBlocking {
        val answer = service.submitProxyRequest("v1", "parking", "trace-1", "token-abc", body(), mutableMapOf()) as Map<*, *>

        assertEquals("parking", answer["miniapp"])
        assertEquals("v1", answer["version"])
        assertEquals("trace-1", answer["trace_id"])
        assertEquals("GET", answer["verb"])
        assertEquals("https://parking.example/spaces", answer["url"])
        assertEquals(true, answer["authorized"])
    }

    @Test
    fun failedOperationStatusBecomesBadRequest() = runBlocking {
        try {
            service.submitProxyRequest("v1", "parking", "trace-2", "", body(), mutableMapOf())
            fail("a call without authorization must fail")
        } catch (e: HttpException) {
            // The proxy refuses with operation status 1; the status interceptor makes it a 400.
            assertEquals(400, e.code())
        }
    }
}
