/*
 * Exposes BleController's facade as a bound, mutable property reference whose get and set go
 * straight to the receiver's field. The property name and signature are rebuilt through
 * StringDecoder on every access.
 */
package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound mutable property reference to the reader session (the facade) held by a [BleController]. */
internal class ReaderSessionProperty2(receiver: BleController) : MutablePropertyReference0(receiver) {
    /**
     * Reads the facade of the BleController passed to the constructor; any other receiver type
     * fails the cast.
     */
    override fun get(): Any? = (receiver as BleController).facade

    override val name: String
        get() = StringDecoder.decodeWithThreeKeys("", (CharTableD.xorPart1() xor 0x319279b7).toChar(), (CharSourceD.xorPart2() xor 0x17f6d9ec).toChar(), (CharTableD.xorPart1() xor 0x31927907).toChar())

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BleController::class.java)

    override fun getSignature(): String = StringDecoder.decodeWithTwoKeys("", (XorKeyA.xorPart3() xor 0x81df2f44.toInt()).toChar(), (XorKeyA.xorPart3() xor 0x81df2f22.toInt()).toChar())

    /**
     * Accepts only a BleOpeningController; null or any other type fails the cast and throws before
     * the field is written.
     */
    override fun set(value: Any?) {
        (receiver as BleController).facade = value as BleOpeningController
    }
}
