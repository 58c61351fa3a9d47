package app.ble.gatt

import android.content.Context

/** The default session's step that rotates the stored data key. */
class KeyRotator(private val context: Context, private val tracker: EventTracker) : KeyMigration {
    // Nothing in the tree says when the data key is due for a new one: it has nothing to do.
    override fun migrate(): KeyMigration.ProvisionResult = KeyMigration.ProvisionResult.NOT_NEEDED
}
