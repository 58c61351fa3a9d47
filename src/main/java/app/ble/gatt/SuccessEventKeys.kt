/*
 * Builds a SUCCESS-kind event with no properties. Its extras map one key, decoded once in the
 * companion, to 1.
 */
package app.ble.gatt

class SuccessEventKeys : ErrorBase(ErrorTypes.EventKind.SUCCESS) {
    companion object {
        private val keyName = StringCipher.decodeWithTwoKeys(
            "",
            (KeyMask3192.seed() xor 0x319279bc).toChar(),
            (KeyMask81df.seed() xor 0x81df2f2d.toInt()).toChar(),
        )
        fun keyName() = keyName
    }

    override fun extras(): Map<String, Number> = mapOf(keyName() to 1)
}
