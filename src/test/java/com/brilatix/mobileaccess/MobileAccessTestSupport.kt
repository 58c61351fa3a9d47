package com.brilatix.mobileaccess

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessApiServiceInfoProvider
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl
import com.brilatix.stub.backend.BackendStub
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's injection hands the mobile access classes, put together for a test: the backend
 * stand-in signed in as its demo user, the mobile access repository pointed at it, the building
 * "bld-north-0001", and recorders for the view interfaces.
 */
class MobileAccessTestSupport(val backend: BackendStub = BackendStub.start()) {

    val context: Context = RuntimeEnvironment.getApplication()
    val preferences: SharedPreferences = context.getSharedPreferences("mobile_access_test", Context.MODE_PRIVATE)
    val token: String = login()
    val building = "bld-north-0001"
    val logs = mutableListOf<LocalLoggerDataEntity>()
    val scope = CoroutineScope(SupervisorJob())

    val dispatchers = object : DispatchersProvider {
        override fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }

    val buildingProvider = object : DefaultBuildingUuidProvider {
        override suspend fun getDefaultBuildingUuid(): String = building
    }

    val trackRepository = object : TrackRepositoryV2 {
        override suspend fun saveTrack(track: TrackEntityV2) {}
    }

    /** Localisation answers every key with the key itself. */
    val localization = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { it })
    }

    /** The SDKs in this build are the mock controllers: no log is exported as a real SDK's. */
    val logger = object : LocalLoggerListener {
        override fun saveLog(logDataEntity: LocalLoggerDataEntity, isExportLog: Boolean) { logs.add(logDataEntity) }
        override fun getLogs(): ArrayList<com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity> = ArrayList()
        override fun isLogExported(name: String): Boolean = false
        override fun getPendingLogs(): ArrayList<LocalLoggerDataEntity?> = ArrayList(logs)
    }

    val contactUsFlowListener = object : ContactUsFlowListener {}

    /** The app's provider adds the base URL and the signed-in user's token; here both point at the stand-in. */
    val repository = MobileAccessRepositoryImpl(
        MobileAccessModule.provideApiService(object : MobileAccessApiServiceInfoProvider {
            override val interceptors: List<Interceptor> = listOf(Interceptor { chain ->
                val base = backend.baseUrl().toHttpUrl()
                val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(chain.request().newBuilder().url(url).header("Authorization", "Bearer $token").build())
            })
            override val moshiAdapters: List<Any> = emptyList()
            override val isDebug = false
            override val baseUrl = backend.baseUrl()
        })
    )

    /** A raw call to the stand-in, as another client of the backend would make it. */
    fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "POST") "".toRequestBody() else null)
            .build()
        return OkHttpClient().newCall(request).execute().use { it.body?.string().orEmpty() }
    }

    private fun login(): String {
        val request = Request.Builder().url(backend.baseUrl() + "api/auth/login")
            .post("""{"email":"demo@example.com","password":"Demo-pass-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("token") }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() {
        backend.stop()
    }

    companion object {
        /** A view interface whose calls are recorded by name; it answers with empty values. */
        fun <T> recorder(type: Class<T>, calls: MutableList<Pair<String, List<Any?>>>, answers: Map<String, Any?> = emptyMap()): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                synchronized(calls) { calls.add(method.name to (args?.toList() ?: emptyList())) }
                when {
                    answers.containsKey(method.name) -> answers[method.name]
                    method.returnType == List::class.java -> emptyList<Any>()
                    method.returnType == String::class.java -> ""
                    method.returnType == java.lang.Boolean.TYPE -> false
                    method.returnType == Integer.TYPE -> 0
                    else -> null
                }
            })
    }
}
