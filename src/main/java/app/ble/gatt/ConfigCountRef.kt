package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to the config value of a [BleController], bound to that controller.
 */
class ConfigCountRef(receiver: BleController) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return BleController.getConfigValue(receiver as BleController)
    }

    override val name: String
        get() = StringDecoder.decodeWithThreeKeys(
            "",
            (BetaKeySource.value() xor 0x63ad8af7).toChar(),
            (GammaKeySource.value() xor 0x31927973).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9d8).toChar()
        )

    override fun getOwner(): KDeclarationContainer {
        return BleController::class
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithThreeKeys(
            "",
            (GammaKeySource.value() xor 0x31927932).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9d1).toChar(),
            (GammaKeySource.value() xor 0x31927900).toChar()
        )
    }

    override fun set(value: Any?) {
        BleController.setConfigValue(receiver as BleController, value as Notification?)
    }
}
