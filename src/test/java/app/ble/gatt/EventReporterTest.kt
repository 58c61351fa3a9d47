package app.ble.gatt

import android.app.Application
import android.content.Context
import android.os.Looper
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The statistics reporter asks the server which events it accepts, keeps that filter (and saves it
// for the next start), and lets only those events through to the trackers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventReporterTest {

    private class StatisticsServer(private val accepted: List<String>) : ReporterConfig {
        val requests = mutableListOf<String>()

        override fun lazyRequest(url: String, method: HttpMethod, auth: String?): () -> ApiResponse =
            { requestNoBody(url, method, auth) }

        override fun requestNoBody(url: String, method: HttpMethod, auth: String?): ApiResponse {
            requests += "$method $url"
            return ApiResponse(200, "{\"events\":[" + accepted.joinToString(",") { "\"$it\"" } + "]}")
        }

        override fun request(url: String, body: String?, method: HttpMethod, auth: String?): ApiResponse =
            throw ReportException(url)

        override fun execute(url: String, contentType: String, body: String?, method: HttpMethod, auth: String?): ApiResponse =
            throw ReportException(url)
    }

    @Test
    fun keepsOnlyTheEventsTheServerAccepts() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("event-filter", Context.MODE_PRIVATE)
        val server = StatisticsServer(listOf("status", "success"))
        val url = "http://127.0.0.1/statistics/"

        val reporter = EventReporter(context, "door", prefs, server, url, Executor { it.run() })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("GET $url"), server.requests)
        assertEquals(setOf("status", "success"), reporter.state.events)
        val status = HttpStatusException(503)
        assertEquals(listOf<ErrorTypes>(status), reporter.filter(listOf(status, EventCode(3))).toList())

        // A later start begins with the saved filter, before (or without) the server's answer.
        val later = EventReporter(context, "door", prefs, server, null, Executor { it.run() })
        assertEquals(setOf("status", "success"), later.state.events)
    }

    // A task whose work hands back nothing, without throwing, ends in its error callback.
    @Test
    fun aTaskWithoutAResultReportsAnError() {
        val errors = mutableListOf<Throwable>()
        createTask<String?>({ null }, { errors += it }, { fail("succeeded with $it") }).executeOnExecutor(Executor { it.run() })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, errors.size)
    }
}
