/*
 * Gives bound, mutable reflective access to one BleController's readerController property. get and
 * set read and write that property on the receiver directly. name and getSignature are decoded by
 * StringDecoder on every call, and getOwner reports BleController's KClass.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ReaderConfigProperty(receiver: BleController) : MutablePropertyReference0(receiver) {

    override val name: String get() {
        return StringDecoder.decodeWithTwoKeys("",
            (StringSeedBeta.value() xor 0x63ad8a3a).toChar(),
            (StringSeedDelta.value() xor 0x81df2f27.toInt()).toChar())
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithThreeKeys("",
            (StringSeedAlpha.value() xor 0x17f6d9a2).toChar(),
            (StringSeedBeta.value() xor 0x63ad8a77).toChar(),
            (StringSeedDelta.value() xor 0x81df2f21.toInt()).toChar())
    }

    override fun get(): Any? {
        return (receiver as BleController).readerController
    }

    /**
     * The non-null cast makes a null value, or one that is not a BleReaderController, throw
     * instead of being stored.
     */
    override fun set(value: Any?) {
        (receiver as BleController).readerController = value as BleReaderController
    }
}
