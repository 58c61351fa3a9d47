package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to the config name of a [BleController], bound to that controller.
 */
class ConfigSizeRef(receiver: BleController) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BleController).facade
    }

    override val name: String
        get() = StringDecoder.decodeWithTwoKeys(
            "",
            (AlphaKeySource.value() xor 0x17f6d918).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9df).toChar()
        )

    override fun getOwner(): KDeclarationContainer {
        return BleController::class
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithThreeKeys(
            "",
            (DeltaKeySource.value() xor 0x81df2fc4.toInt()).toChar(),
            (DeltaKeySource.value() xor 0x81df2f03.toInt()).toChar(),
            (GammaKeySource.value() xor 0x31927905).toChar()
        )
    }

    override fun set(value: Any?) {
        (receiver as BleController).facade = value as BleOpeningController
    }
}
