/*
 * A third bound reference to a BleReaderController's mode setting, routed through readModeSetting
 * and writeModeSetting. Both its name and its signature are built by StringDecoder.decodePair from
 * two computed characters, whereas the other mode-setting references use decodeTriple for the
 * signature.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound, mutable reference to the mode setting held by a BleReaderController.
class BleSessionPropertyRef5(
    receiver: BleReaderController,
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return BleReaderController.readModeSetting((receiver as BleReaderController))
    }

    override val name: String
        get() = StringDecoder.decodePair("", ((CharSourceC.seedC() xor 0x81df2f42.toInt()).toChar()), (CharKeyProvider.keySeed() xor 0x63ad8a31).toChar())

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleReaderController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodePair("", ((CharSourceC.seedC() xor 0x81df2fe6.toInt())).toChar(), ((CharSourceC.seedC() xor 0x81df2f23.toInt()).toChar()))
    }

    override fun set(value: Any?) {
        // The cast rejects anything other than a BleModeSetting before writeModeSetting runs.
        BleReaderController.writeModeSetting((receiver as BleReaderController), (value as BleModeSetting))
    }
}
