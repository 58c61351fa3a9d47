/*
 * Gives a bound property reference to a BleReaderController's mode setting. Unlike the controller
 * references, it reaches the value through the static helpers readModeSetting and writeModeSetting
 * rather than a property accessor, and it passes the bound receiver explicitly. The name and
 * signature come from StringDecoder.decodeTriple at each call.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound, mutable reference to the mode setting held by a BleReaderController.
class BleSessionPropertyRef1(
    receiver: BleReaderController,
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return BleReaderController.readModeSetting((receiver as BleReaderController))
    }

    override val name: String
        get() = StringDecoder.decodeTriple("", ((CharKeyProvider.keySeed() xor 0x63ad8a9d).toChar()), (CharSourceB.seedB() xor 0x31927922).toChar(), ((CharSourceC.seedC() xor 0x81df2f27.toInt()).toChar()))

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleReaderController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeTriple("", ((CharSourceD.seedD() xor 0x17f6d9e5)).toChar(), ((CharSourceC.seedC() xor 0x81df2f08.toInt())).toChar(), ((CharSourceC.seedC() xor 0x81df2f20.toInt()).toChar()))
    }

    override fun set(value: Any?) {
        // A value that is not a BleModeSetting makes the cast throw, so writeModeSetting is never
        // called with it.
        BleReaderController.writeModeSetting((receiver as BleReaderController), (value as BleModeSetting))
    }
}
