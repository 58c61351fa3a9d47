/*
 * Another bound reference to a BleReaderController's mode setting, which reads and writes through
 * readModeSetting and writeModeSetting with the same receiver. It differs from
 * BleSessionPropertyRef1 only in the strings it reports: the name is built by
 * StringDecoder.decodePair from two characters, and the signature by decodeTriple from three.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound, mutable reference to the mode setting held by a BleReaderController.
class BleSessionPropertyRef3(
    receiver: BleReaderController,
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return BleReaderController.readModeSetting((receiver as BleReaderController))
    }

    override val name: String
        get() = StringDecoder.decodePair("", ((CharSourceB.seedB() xor 0x31927992).toChar()), (CharKeyProvider.keySeed() xor 0x63ad8a32).toChar())

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleReaderController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeTriple("", ((CharSourceB.seedB() xor 0x31927975)).toChar(), ((CharSourceB.seedB() xor 0x319279fc)).toChar(), ((CharSourceC.seedC() xor 0x81df2f21.toInt()).toChar()))
    }

    override fun set(value: Any?) {
        // A value that is not a BleModeSetting throws at the cast before reaching
        // writeModeSetting.
        BleReaderController.writeModeSetting((receiver as BleReaderController), (value as BleModeSetting))
    }
}
