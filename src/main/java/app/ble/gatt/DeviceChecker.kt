/*
 * Chooses a connection priority mode from the device's build identifiers. Manufacturer, product
 * and model are read once from Build and lowercased into companion fields. runRules passes them to
 * each predicate in rules, and any match selects low power.
 */
package app.ble.gatt

import android.os.Build
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The default rule set holds one predicate that compares only manufacturer and product, and
 * ignores the model argument.
 */
class DeviceChecker(
    val rules: Set<(String, String, String) -> (Boolean)> = setOf(
        { manufacturer, model, product ->
            manufacturer == StringDecoder.decode(
                "",
                (CipherSalts.value() xor 0x17f6d907).toChar(),
                (CipherSalts.value() xor 0x17f6d9d2).toChar()
            ) && product == StringDecoder.decode(
                "",
                (CipherKeys.value() xor 0x31927949).toChar(),
                (CipherMasks.value() xor 0x63ad8a35).toChar()
            )
        }
    )
) {

    private val logger: Logger = LoggerFactory.getLogger(this::class.java)


    fun runRules(): ClientSettings.PriorityMode {
        // With an empty rules set, any returns false, so the result is HIGH_PRIORITY.
        val matched = rules.any { rule ->
            rule(manufacturer, model, product)
        }
        return if (matched) {
            ClientSettings.PriorityMode.LOW_POWER
        } else {
            ClientSettings.PriorityMode.HIGH_PRIORITY
        }
    }

    companion object {
        // Fallback value for Build fields that are null
        private var fallbackValue: String = StringDecoder.decode(
            "",
            (CipherKeys.value() xor 0x319279b5).toChar(),
            (CipherSeeds.value() xor 0x81df2f22.toInt()).toChar()
        )

        /**
         * Companion initializers run in declaration order, so this block replaces the first
         * fallbackValue before the Build fields below read it.
         */
        init {
            fallbackValue = StringDecoder.decode(
                "",
                (CipherSeeds.value() xor 0x81df2f68.toInt()).toChar(),
                (CipherSeeds.value() xor 0x81df2f24.toInt()).toChar()
            )
        }

        private fun noopAlpha() {}
        private fun noopBeta() {}
        private fun noopGamma() {}

        /**
         * Lowercasing uses the default locale, and a null Build field takes fallbackValue.
         */
        private val manufacturer: String = Build.MANUFACTURER?.lowercase(Locale.getDefault()) ?: fallbackValue
        private val product: String = Build.PRODUCT?.lowercase(Locale.getDefault()) ?: fallbackValue
        private val model: String = Build.MODEL?.lowercase(Locale.getDefault()) ?: fallbackValue

    }

}
