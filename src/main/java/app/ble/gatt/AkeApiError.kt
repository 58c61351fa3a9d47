/*
 * Builds an error whose event kind depends on an AKE count and whose detail pairs hold an HTTP
 * status and a status value, either 0 or the name of an InternalErrorCode.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class AkeApiError : ErrorBase {
    constructor (httpStatus :Int, akeCount :Int)
            : super(kindForCount(akeCount),
        arrayOf(
            keyHttpStatus to httpStatus,
            keyStatus to 0
        ))
    /**
     * Same as the first constructor except that the status entry carries the error code's enum
     * name instead of 0.
     */
    constructor (httpStatus :Int, akeCount :Int, status :InternalErrorCode)
            : super(kindForCount(akeCount),
        arrayOf(
            keyHttpStatus to httpStatus,
            keyStatus to status.name
        ))

    companion object {
        // Detail key names are assembled from seed values once, when the companion object is
        // initialized.
        private val keyHttpStatus = StringCipher.decodeThreeKeys("",
            (QuaternaryKeySeed.seed() xor 0x63ad8a35).toChar(),
            (QuaternaryKeySeed.seed() xor 0x63ad8a80).toChar(),
            (QuaternaryKeySeed.seed() xor 0x63ad8a31).toChar())
        private val keyStatus = StringCipher.decodeThreeKeys("",
            (QuaternaryKeySeed.seed() xor 0x63ad8a6c).toChar(),
            (PrimaryKeySeed.seed() xor 0x17f6d958).toChar(),
            (QuaternaryKeySeed.seed() xor 0x63ad8a30).toChar())

        // counts above the limit share one kind; others get a kind keyed by the count
        private fun kindForCount (count :Int) :ErrorTypes.EventKind
            = if (count>akeLimit) ErrorTypes.EventKind.overLimit
            else ErrorTypes.EventKind.fromKey(StringCipher.decodeTwoKeys("",
                (TertiaryKeySeed.seed() xor 0x81df2fd3.toInt()).toChar(),
                (SecondaryKeySeed.seed() xor 0x31927907).toChar()) + count)

        // Counts up to this limit, including zero and negative ones, get a per-count kind; for
        // example, 3 maps to overLimit while 2 maps to the key prefix followed by 2.
        private val akeLimit =2
    }
}
