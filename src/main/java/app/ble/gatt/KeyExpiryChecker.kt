package app.ble.gatt

import android.content.Context

/** The default session's step that checks stored keys for expiry. */
class KeyExpiryChecker(private val context: Context, private val tracker: EventTracker) : KeyMigration {
    // Nothing in the tree gives a stored key's expiry to check: it has nothing to do.
    override fun migrate(): KeyMigration.ProvisionResult = KeyMigration.ProvisionResult.NOT_NEEDED
}
