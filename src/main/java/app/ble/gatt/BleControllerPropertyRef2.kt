/*
 * Wraps the readerController property of one BleController in a bound property reference, so
 * holders can read and replace that controller through get and set. The receiver is fixed at
 * construction, and the name and signature strings are rebuilt by StringDecoder on every call.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound, mutable reference to the reader controller held by a BleController.
class BleControllerPropertyRef2(
    receiver: BleController,
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BleController).readerController
    }

    override val name: String
        get() = StringDecoder.decodeTriple("", ((CharSourceB.seedB() xor 0x319279ef).toChar()), (CharSourceD.seedD() xor 0x17f6d9b1).toChar(), ((CharKeyProvider.keySeed() xor 0x63ad8a36).toChar()))

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeTriple("", ((CharSourceC.seedC() xor 0x81df2f3e.toInt()).toChar()), (CharSourceB.seedB() xor 0x319279a6).toChar(), ((CharSourceC.seedC() xor 0x81df2f23.toInt()).toChar()))
    }

    /**
     * Any value that is not a BleReaderController, null included, makes the cast throw before the
     * property changes.
     */
    override fun set(value: Any?) {
        (receiver as BleController).readerController = (value as BleReaderController)
    }
}
