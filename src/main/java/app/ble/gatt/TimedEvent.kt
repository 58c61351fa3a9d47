/*
 * Builds an event record for the gatt package that carries a name, an action and an elapsed time
 * in milliseconds. It hands these to ErrorBase as kind ErrorTypes.EventKind.kind plus three
 * key/value pairs. Each key, prefix, separator and label is put together at runtime by
 * StringDecoder from characters, each produced by XOR of an XorKey value with a constant. toString
 * joins the same three values into one line, and the companion exposes three more such strings as
 * labels.
 */
package app.ble.gatt

/**
 * The pairs go to ErrorBase in a fixed order: name, action, elapsed. The first two values are
 * Strings, with a decoded prefix put before the name, and the third stays a Long.
 */
class TimedEvent(
    private val name: String,
    private val action: String,
    private val elapsedMillis: Long
) : ErrorBase(
    ErrorTypes.EventKind.kind,
    arrayOf(
        Pair(
            StringDecoder.decodePair(
                "",
                (XorKey63ad.value() xor 0x63ad8a70).toChar(),
                (XorKey63ad.value() xor 0x63ad8a31).toChar()
            ),
            StringDecoder.decodeTriple(
                "",
                (XorKey17f6.value() xor 0x17f6d96a).toChar(),
                (XorKey63ad.value() xor 0x63ad8a65).toChar(),
                (XorKey63ad.value() xor 0x63ad8a35).toChar()
            ) + name
        ),
        Pair(
            StringDecoder.decodeTriple(
                "",
                (XorKey3192.value() xor 0x319279f1).toChar(),
                (XorKey63ad.value() xor 0x63ad8af6).toChar(),
                (XorKey81df.value() xor 0x81df2f25.toInt()).toChar()
            ),
            action
        ),
        Pair(
            StringDecoder.decodePair(
                "",
                (XorKey17f6.value() xor 0x17f6d913).toChar(),
                (XorKey3192.value() xor 0x31927909).toChar()
            ),
            elapsedMillis
        )
    )
) {
    /**
     * Concatenates prefix, name, separator, action, separator and elapsed. For name "n", action
     * "scan" and 120 ms it gives prefix + "n" + separator + "scan" + separator + "120".
     */
    override fun toString(): String {
        return StringBuilder(
            StringDecoder.decodeTriple(
                "",
                (XorKey3192.value() xor 0x3192791d).toChar(),
                (XorKey63ad.value() xor 0x63ad8a51).toChar(),
                (XorKey63ad.value() xor 0x63ad8a32).toChar()
            )
        ).append(name).append(
            StringDecoder.decodePair(
                "",
                (XorKey63ad.value() xor 0x63ad8a84).toChar(),
                (XorKey17f6.value() xor 0x17f6d9da).toChar()
            )
        ).append(action)
            .append(
                StringDecoder.decodePair(
                    "",
                    (XorKey17f6.value() xor 0x17f6d9a4).toChar(),
                    (XorKey63ad.value() xor 0x63ad8a32).toChar()
                )
            ).append(elapsedMillis).toString()
    }

    /**
     * These labels are built once, when the companion is first loaded.
     */
    companion object {
        @JvmField
        val NAME_LABEL: String =
            StringDecoder.decodeTriple(
                "",
                (XorKey17f6.value() xor 0x17f6d9a6).toChar(),
                (XorKey63ad.value() xor 0x63ad8a33).toChar(),
                (XorKey3192.value() xor 0x31927903).toChar()
            )

        @JvmField
        val ACTION_LABEL: String =
            StringDecoder.decodePair(
                "",
                (XorKey17f6.value() xor 0x17f6d95b).toChar(),
                (XorKey3192.value() xor 0x31927901).toChar()
            )

        @JvmField
        val ELAPSED_LABEL: String =
            StringDecoder.decodeTriple(
                "",
                (XorKey3192.value() xor 0x31927948).toChar(),
                (XorKey81df.value() xor 0x81df2f2c.toInt()).toChar(),
                (XorKey63ad.value() xor 0x63ad8a37).toChar()
            )
    }
}
