/*
 * Represents a migration-kind event whose only payload entry pairs a key, decoded from
 * seed-derived characters, with the list of performed migrations; the companion builds a table
 * name the same way when the class loads.
 */
package app.ble.gatt

/**
 * The list is passed straight through as the entry value, so an empty list still yields exactly
 * one entry.
 */
class MigrationHistory(
    performedMigrations: List<String>
): ErrorBase(
    ErrorTypes.EventKind.migrationKind,
    arrayOf(
        // The key is decoded anew for every instance
        StringDecoder.decode(
            "",
            (TertiarySeed.value() xor 0x319279a4).toChar(),
            (TertiarySeed.value() xor 0x31927962).toChar(),
            (SecondarySeed.value() xor 0x63ad8a35).toChar()
        ) to performedMigrations
    )
) {
    companion object {
        /**
         * Exposes the name to Java as a static field rather than through a getter.
         */
        @JvmField
        val migrationTableName: String = StringDecoder.decode(
            "",
            (PrimarySeed.value() xor 0x81df2f40.toInt()).toChar(),
            (SecondarySeed.value() xor 0x63ad8a98).toChar(),
            (PrimarySeed.value() xor 0x81df2f21.toInt()).toChar()
        )
    }
}
