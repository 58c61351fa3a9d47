/*
 * Gives bound, mutable reflective access to one BleReaderController's session property. get and
 * set forward to the receiver's session. name and getSignature are decoded by StringDecoder on
 * every call, and getOwner reports BleReaderController's KClass.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ReaderSessionProperty(receiver: BleReaderController) : MutablePropertyReference0(receiver) {

    override val name: String get() {
        return StringDecoder.decodeWithTwoKeys("",
            (StringSeedDelta.value() xor 0x81df2fe4.toInt()).toChar(),
            (StringSeedDelta.value() xor 0x81df2f2c.toInt()).toChar())
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BleReaderController::class.java)
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithTwoKeys("",
            (StringSeedGamma.value() xor 0x319279b3).toChar(),
            (StringSeedBeta.value() xor 0x63ad8a36).toChar())
    }

    override fun get(): Any? {
        return (receiver as BleReaderController).session
    }

    /**
     * The cast target is nullable, so passing null clears the session, while a value of any other
     * type throws.
     */
    override fun set(value: Any?) {
        (receiver as BleReaderController).session = value as BleReaderController.OpeningSession?
    }
}
