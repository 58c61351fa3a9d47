/*
 * Wraps BleController's facade as a bound, mutable property reference with the same get and set as
 * ReaderSessionProperty2. Its name and signature are decoded from different key arguments.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound mutable property reference to the reader session (the facade) held by a [BleController]. */
internal class ReaderStateProperty(receiver: BleController) : MutablePropertyReference0(receiver) {
    /**
     * The receiver must be a BleController, or this cast throws.
     */
    override fun get(): Any? = (receiver as BleController).facade

    override val name: String
        get() = StringDecoder.decodeWithTwoKeys("", (CharTableC.xorPart4() xor 0x63ad8ac8).toChar(), (CharTableC.xorPart4() xor 0x63ad8a32).toChar())

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BleController::class.java)

    override fun getSignature(): String = StringDecoder.decodeWithThreeKeys("", (CharTableD.xorPart1() xor 0x3192792d).toChar(), (CharSourceD.xorPart2() xor 0x17f6d929).toChar(), (XorKeyA.xorPart3() xor 0x81df2f24.toInt()).toChar())

    /**
     * A null value or a non-BleOpeningController value throws here, so the facade keeps its old
     * value.
     */
    override fun set(value: Any?) {
        (receiver as BleController).facade = value as BleOpeningController
    }
}
