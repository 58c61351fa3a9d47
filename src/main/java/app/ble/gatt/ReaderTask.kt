package app.ble.gatt

import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import java.util.Queue
import migration.MigrationSession

/** Builds the engine's migration sessions: a settings sync for the SDK's setup, or the default key-store migrations. */
interface ReaderTask {
    fun createSession(
        callback: MobileKeysCallback,
        params: ReaderParams,
        readerId: ReaderId,
        settings: EndpointSettings,
        steps: Queue<PendingCommand>,
        properties: List<ApplicationProperty>
    ): MigrationSession

    fun createDefaultSession(): MigrationSession
}
