package app.ble.gatt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to [BleOpeningController.sessionHolder], bound to one facade.
 */
class ConfigFlagRef(receiver: BleOpeningController) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BleOpeningController).sessionHolder
    }

    override val name: String
        get() = StringDecoder.decodeWithTwoKeys(
            "",
            (BetaKeySource.value() xor 0x63ad8a00).toChar(),
            (AlphaKeySource.value() xor 0x17f6d9d9).toChar()
        )

    override fun getOwner(): KDeclarationContainer {
        return BleOpeningController::class
    }

    override fun getSignature(): String {
        return StringDecoder.decodeWithThreeKeys(
            "",
            (DeltaKeySource.value() xor 0x81df2fd3.toInt()).toChar(),
            (DeltaKeySource.value() xor 0x81df2f50.toInt()).toChar(),
            (BetaKeySource.value() xor 0x63ad8a35).toChar()
        )
    }

    override fun set(value: Any?) {
        (receiver as BleOpeningController).sessionHolder = value as BleOpeningController.ScanningState
    }
}
