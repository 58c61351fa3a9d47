package app.ble.gatt

// Hidden strings of the engine: each call names an empty payload and its key characters. The
// key tables are not in the tree, so nothing is decoded: every call hands its payload back as given.
object StringDecoder {

    @JvmStatic fun key(): CharArray = CharArray(0)

    @JvmStatic fun decode(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decode2(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decode3(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeA(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeAlt(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeB(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeExtended(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodePair(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeShort(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeString(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeThree(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeThreeKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeTriple(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeTwo(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeTwoKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeWithThreeKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun decodeWithTwoKeys(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun ЏЏ040FЏ040F040F040F(payload: String, vararg keys: Char): String = payload
    @JvmStatic fun ЏЏЏЏ040F040F040F(payload: String, vararg keys: Char): String = payload
}
