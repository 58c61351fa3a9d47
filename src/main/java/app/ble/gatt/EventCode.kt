/*
 * Builds an EVENT_CODE event whose single property is the given count, stored under a key decoded
 * once in the companion.
 */
package app.ble.gatt

/**
 * keyName() can be used in the superclass arguments because the companion is initialised when the
 * class loads.
 */
class EventCode(keyCount: Int) : ErrorBase(ErrorTypes.EventKind.EVENT_CODE, keyName() to keyCount) {
    companion object {
        private val keyName = StringCipher.decodeWithThreeKeys(
            "",
            (KeyMask63ad.seed() xor 0x63ad8a54).toChar(),
            (KeyMask81df.seed() xor 0x81df2fbf.toInt()).toChar(),
            (KeyMask81df.seed() xor 0x81df2f23.toInt()).toChar(),
        )
        fun keyName() = keyName
    }
}
