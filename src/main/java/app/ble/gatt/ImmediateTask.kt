package app.ble.gatt

/** A migration run that ended in place. */
class ImmediateTask(private val done: Boolean) : MigrationResult {
    override fun isDone(): Boolean = done
}
