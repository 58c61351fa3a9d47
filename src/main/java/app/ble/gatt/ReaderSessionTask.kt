package app.ble.gatt

/** The session's step over the endpoint's stored [settings]. */
class ReaderSessionTask(private val settings: EndpointSettings) : KeyMigration {
    // Nothing in the tree says what this step changes in the settings: it has nothing to do.
    override fun migrate(): KeyMigration.ProvisionResult = KeyMigration.ProvisionResult.NOT_NEEDED
}
