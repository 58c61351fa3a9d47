package app.ble.gatt

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import com.assaabloy.mobilekeys.api.internal.statistics.ValidEventFilter
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.concurrent.Executor
import org.slf4j.LoggerFactory

/**
 * Passes each event through only while its kind's name is in the current event filter. The filter
 * is seeded from preferences and may be replaced when a request to the endpoint completes.
 */
class EventReporter @Throws(ReportException::class) constructor(
        context: Context,
        productName: String,
        private val preferences: SharedPreferences,
        private val config: ReporterConfig,
        private val endpointUrl: String? = createEndpointUrl(AppInfo.getServerUrl(context), productName),
        private val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR) :
        Transformer {

    private var eventFilter: ValidEventFilter

    val prefs: SharedPreferences
        get() = preferences

    val state: ValidEventFilter
        get() = eventFilter

    companion object {
        private val tripleKeyText = StringDecoder.decodeTriple("", (CharSourceD.offset() xor 0x17f6d9fe).toChar(), (CharSourceC.mask() xor 0x81df2f14.toInt()).toChar(), (CharSourceC.mask() xor 0x81df2f25.toInt()).toChar())
        private val pairKeyText = StringDecoder.decodePair("", (CharKeyProvider.key() xor 0x63ad8adb).toChar(), (CharKeyProvider.key() xor 0x63ad8a36).toChar())
        internal val logger = LoggerFactory.getLogger(EventReporter::class.java)

        /**
         * Keeps the base URL's protocol, host and port, appends the user-agent text to its path
         * and drops any query or fragment. For example, a base path "/api" becomes "/api" followed
         * by the user-agent text. Returns null when the base URL or the rebuilt URI cannot be
         * parsed.
         */
        private fun createEndpointUrl(serverUrl: String, productName: String): String? {
            val userAgent = buildUserAgent(productName)
            try {
                val url = URL(serverUrl)
                return URI(url.protocol, null, url.host, url.port,
                        url.path + userAgent, null, null).toURL().toExternalForm()
            } catch (e: MalformedURLException) {
                // an invalid base URL leaves the endpoint unset
            } catch (e: URISyntaxException) {
                // an invalid base URL leaves the endpoint unset
            }

            return null
        }

        /**
         * Builds the user-agent text from a decoded prefix, then manufacturer/model/OS release, a
         * decoded separator, the product name and a trailing slash.
         */
        private fun buildUserAgent(productName: String): String {
            return StringBuilder().apply {
                append(StringDecoder.decodePair("", (CharKeyProvider.key() xor 0x63ad8a53).toChar(), (CharSourceB.seed() xor 0x31927903).toChar()))
                append(Build.MANUFACTURER)
                append('/')
                append(Build.MODEL)
                append('/')
                append(Build.VERSION.RELEASE)
                append(StringDecoder.decodePair("", (CharSourceC.mask() xor 0x81df2f1c.toInt()).toChar(), (CharSourceD.offset() xor 0x17f6d9d3).toChar()))
                append(productName)
                append('/')
            }.toString()
        }
    }

    /**
     * Uses the device preferences and a new ApiClient, and keeps the default endpoint and
     * executor.
     */
    @Throws(ReportException::class)
    constructor(context: Context, productName: String) : this(
            context, productName, DeviceInfo.getPreferences(context), ApiClient()
    )

    /**
     * This runs after the constructor properties are set, so preferences, config and endpointUrl
     * are available. The filter must be assigned before the request starts, because transform
     * reads it.
     */
    init {
        val knownEvents = buildKnownEventNames()
        // When nothing is stored under this key, every known event kind is allowed.
        val lastEvents = preferences.getStringSet(StringDecoder.decodeTriple("", (CharSourceC.mask() xor 0x81df2fd2.toInt()).toChar(), (CharKeyProvider.key() xor 0x63ad8a6e).toChar(), (CharSourceC.mask() xor 0x81df2f25.toInt()).toChar()), knownEvents)
        eventFilter = ValidEventFilter(lastEvents!!)
        uploadStoredEvents()
    }

    /**
     * Duplicate event names from different kinds collapse into one entry.
     */
    private fun buildKnownEventNames(): Set<String> {
        return HashSet<String>().apply {
            for (kind in ErrorTypes.EventKind.values()) {
                add(kind.eventName)
            }
        }
    }

    private fun executeTask(task: AsyncTask<Void, Void, *>) {
        task.executeOnExecutor(executor)
    }

    /**
     * Does nothing when endpointUrl is null, so the filter read from preferences stays in use.
     * Otherwise it queues a GET request on the executor. Failures go to ErrorHandler, and the
     * result goes to an EventFilterSaver that holds this reporter.
     */
    @Throws(ReportException::class)
    private fun uploadStoredEvents() {
        endpointUrl?.let {
            executeTask(createTask(
                    config.lazyRequest(
                            it,
                            HttpMethod.GET,
                            null
                    ),
                    ErrorHandler,
                    EventFilterSaver(this)
            ))
        }
    }

    /**
     * Replaces the in-memory filter as a whole; nothing is written to preferences here.
     */
    fun save(filter: ValidEventFilter) {
        eventFilter = filter
    }

    /**
     * If the filter holds only the name "A", an event whose kind is named "B" yields null.
     */
    override fun transform(event: ErrorTypes): ErrorTypes? {
        val eventName = event.kind().eventName
        return event.takeIf { eventFilter.getEvents().contains(eventName) }
    }

}
