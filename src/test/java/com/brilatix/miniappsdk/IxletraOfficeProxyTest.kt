package com.brilatix.miniappsdk

import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.data.repositories.OfficeRequestsRepositoryImpl
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.modules.officerequirements.di.OfficeRequirementsModule
import com.brilatix.stub.backend.BackendStub
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Office requests listed and created, priorities, statuses and agreements loaded. */
@RunWith(RobolectricTestRunner::class)
class IxletraOfficeProxyTest {

    private val backend = BackendStub.start()

    @After
    fun stopBackend() = backend.stop()

    /** The seed user's access token, as the sign-in screen gets it. */
    private fun signIn(): String {
        val login = Request.Builder()
            .url(backend.baseUrl() + "api/auth/login")
            .post("""{"email":"demo@example.com","password":"Demo-pass-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        return OkHttpClient().newCall(login).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
    }

    @Test
    fun officeRequestsThroughTheProxy() = runBlocking {
        val token = signIn()
        val provider = object : ProxyApiServiceInfoProvider {
            override val isDebug = false
            override val baseUrl = backend.baseUrl()
            override val interceptors = listOf(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "bearer $token").build())
            })
            override val moshiAdapters = emptyList<Any>()
        }
        val repository = OfficeRequestsRepositoryImpl(
            OfficeRequirementsModule.provideApiService(RuntimeEnvironment.getApplication(), provider)
        )

        assertTrue(repository.getAttendanceRequests("2026-12-18", "user-demo-0001", "cmp-acme-0001", "bld-north-0001").isEmpty())

        val created = repository.createOrUpdateOfficeRequest(
            OfficeCreateRequest("cmp-acme-0001", "bld-north-0001", "2026-12-18", "09:00", 2, "Team day", "Sales", arrayOf("health"))
        )
        assertEquals("user-demo-0001", created.userUuid)

        val listed = repository.getAttendanceRequests("2026-12-18", "user-demo-0001", "cmp-acme-0001", "bld-north-0001")
        assertEquals(listOf(created.uuid), listed.map { it.uuid })
        assertEquals("Team day", listed.single().reason)

        assertEquals(3, repository.getAttendancePriorities().size)
        assertEquals("Approved", repository.getRequestsApprovalStatuses().first { it.id == 2L }.name)
        assertEquals(true, repository.getAttendancePolicy("cmp-acme-0001").first().is_required)
        val metadata = repository.getAttendanceRequestsMetadata("2026-12-18", "cmp-acme-0001", "bld-north-0001")
        assertEquals(if (created.approvalStatusId == 2) 1 else 0, metadata.approvedRequestsCount)
    }
}
