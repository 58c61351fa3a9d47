package app.ble.gatt

import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import java.util.Queue
import migration.ReaderSession2

/** Builds the engine's migration sessions: a settings sync for the SDK's setup, or the default key-store migrations. */
interface ReaderTask {
    fun createSession(
        callback: MobileKeysCallback,
        params: ReaderParams,
        readerId: ReaderId,
        settings: EndpointSettings,
        steps: Queue<PendingCommand>,
        properties: List<ApplicationProperty>
    ): ReaderSession2

    fun createDefaultSession(): ReaderSession2
}
