package app.ble.gatt

/** The names key migrations go by in the analytics. */
object KeyLabels {
    @JvmStatic
    fun labelOf(migration: KeyMigration): String = migration.javaClass.simpleName
}
