/*
 * Builds MigrationSession objects, each from a mutable list of KeyMigration tasks plus the shared
 * tracker. createSession pairs a reader-session task with a credential sync and passes the
 * caller's callback through. createDefaultSession assembles a fixed list of context-based tasks
 * and gives no callback.
 */
package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import java.util.Queue
import migration.MigrationSession

class MigrationSessionFactory(
    private val context: Context,
    private val tracker: EventTracker
) : ReaderTask {
    override fun createSession(
        callback: MobileKeysCallback,
        params: ReaderParams,
        readerId: ReaderId,
        settings: EndpointSettings,
        steps: Queue<PendingCommand>,
        properties: List<ApplicationProperty>
    ): MigrationSession {
        val tasks = mutableListOf<KeyMigration>(
            ReaderSessionTask(settings),
            CredentialSync(context, readerId, properties)
        )

        return MigrationSession(tasks, tracker, callback)
    }

    override fun createDefaultSession(): MigrationSession {
        // The six tasks are passed in this listed order, and only the last three also receive the
        // tracker.
        val tasks = mutableListOf<KeyMigration>(
            PrefsMigrator(context),
            KeyCleaner(context),
            KeyStateChecker(context),
            SharedPrefsMigrator(context, tracker),
            KeyRotator(context, tracker),
            KeyExpiryChecker(context, tracker)
        )
        return MigrationSession(tasks, tracker)
    }
}
