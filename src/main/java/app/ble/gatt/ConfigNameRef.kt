package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to the config name of a [BleController], bound to that controller.
 */
class ConfigNameRef(receiver: BleController) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BleController).facade
    }

    override val name: String
        get() = StringDecoder.decodeWithThreeKeys(
            "",
            (BetaKeySource.value() xor 0x63ad8a5d).toChar(),
            (BetaKeySource.value() xor 0x63ad8ab2).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9da).toChar()
        )

    override fun getOwner(): KDeclarationContainer {
        return BleController::class
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithTwoKeys(
            "",
            (GammaKeySource.value() xor 0x319279df).toChar(),
            (GammaKeySource.value() xor 0x31927906).toChar()
        )
    }

    override fun set(value: Any?) {
        (receiver as BleController).facade = value as BleOpeningController
    }
}
