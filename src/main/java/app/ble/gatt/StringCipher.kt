package app.ble.gatt

// Hidden strings of the engine (second table): the key tables are not in the tree, so nothing is
// decoded: every call hands its payload back as given.
object StringCipher {

    @JvmStatic fun decode(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeShort(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeThreeKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeTwoKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeWithThreeKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeWithTwoKeys(payload: String, vararg keys: Char): String = payload
}
