/*
 * Wraps the facade property of one BleController in a bound property reference, where get returns
 * the current facade and set replaces it. The owner is the BleController class, and the name and
 * signature are assembled by StringDecoder each time they are read.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound, mutable reference to the facade held by a BleController.
class BleControllerPropertyRef4(
    receiver: BleController,
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BleController).facade
    }

    override val name: String
        get() = StringDecoder.decodeTriple("", ((CharSourceB.seedB() xor 0x3192796b).toChar()), (CharSourceB.seedB() xor 0x319279d5).toChar(), ((CharSourceB.seedB() xor 0x31927906).toChar()))

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeTriple("", ((CharKeyProvider.keySeed() xor 0x63ad8a6a)).toChar(), ((CharSourceB.seedB() xor 0x31927939)).toChar(), ((CharKeyProvider.keySeed() xor 0x63ad8a36).toChar()))
    }

    /**
     * The value must be a BleOpeningController; anything else, null included, throws from the cast
     * and leaves facade unchanged.
     */
    override fun set(value: Any?) {
        (receiver as BleController).facade = (value as BleOpeningController)
    }
}
