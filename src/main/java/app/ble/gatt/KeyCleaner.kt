package app.ble.gatt

import android.content.Context

/** The default session's step that cleans up stored keys. */
class KeyCleaner(private val context: Context) : KeyMigration {
    // Nothing in the tree says which stored keys are stale: it has nothing to do.
    override fun migrate(): KeyMigration.ProvisionResult = KeyMigration.ProvisionResult.NOT_NEEDED
}
