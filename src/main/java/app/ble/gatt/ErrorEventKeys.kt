/*
 * Builds an ERROR-kind event with no properties. Its extras map one key, decoded once in the
 * companion, to -1.
 */
package app.ble.gatt

class ErrorEventKeys : ErrorBase(ErrorTypes.EventKind.ERROR) {
    companion object {
        private val keyName = StringCipher.decodeWithTwoKeys(
            "",
            (KeyMask17f6.seed() xor 0x17f6d980).toChar(),
            (KeyMask63ad.seed() xor 0x63ad8a3d).toChar(),
        )
        fun keyName() = keyName
    }

    override fun extras(): Map<String, Number> = mapOf(keyName() to -1)
}
