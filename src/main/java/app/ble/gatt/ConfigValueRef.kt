package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to the config value of a [BleController], bound to that controller.
 */
class ConfigValueRef(receiver: BleController) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return BleController.getConfigValue(receiver as BleController)
    }

    override val name: String
        get() = StringDecoder.decodeWithThreeKeys(
            "",
            (BetaKeySource.value() xor 0x63ad8afc).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9a7).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9d9).toChar()
        )

    override fun getOwner(): KDeclarationContainer {
        return BleController::class
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithTwoKeys(
            "",
            (BetaKeySource.value() xor 0x63ad8a17).toChar(),
            (DeltaKeySource.value() xor 0x81df2f26.toInt()).toChar()
        )
    }

    override fun set(value: Any?) {
        BleController.setConfigValue(receiver as BleController, value as Notification?)
    }
}
