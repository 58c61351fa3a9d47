/*
 * Builds a poll-failure error event with three named parameters: an HTTP status, a status value
 * and a poll count. The parameter names are stored in the companion object, which is set up when
 * the class is first used and before any constructor reads them. Companion property initializers
 * and the init block run in textual order, so the init block's assignments replace the initial
 * values.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class PollError : ErrorBase {
    companion object {
        private var httpStatusKey: String = StringDecoder.decodeB("", (CharKeyProvider.nextB() xor 0x63ad8aaf).toChar(), (CharKeyProvider.nextB() xor 0x63ad8a05).toChar(), (CharSourceB.nextA() xor 0x31927901).toChar())
        private var statusKey: String = StringDecoder.decodeB("", (CharSourceC.nextC() xor 0x81df2f38.toInt()).toChar(), (CharSourceB.nextA() xor 0x319279c4).toChar(), (CharSourceD.nextD() xor 0x17f6d9dd).toChar())
        private var pollCountKey: String = StringDecoder.decodeB("", (CharSourceB.nextA() xor 0x3192795f).toChar(), (CharKeyProvider.nextB() xor 0x63ad8a5d).toChar(), (CharSourceD.nextD() xor 0x17f6d9da).toChar())

        init {
            // the keys are decoded again; these values are the ones in use
            httpStatusKey = StringDecoder.decodeB("", (CharSourceC.nextC() xor 0x81df2fd0.toInt()).toChar(), (CharSourceC.nextC() xor 0x81df2faa.toInt()).toChar(), (CharKeyProvider.nextB() xor 0x63ad8a30).toChar())
            statusKey = StringDecoder.decodeA("", (CharSourceD.nextD() xor 0x17f6d976).toChar(), (CharSourceB.nextA() xor 0x31927909).toChar())
            pollCountKey = StringDecoder.decodeA("", (CharSourceB.nextA() xor 0x3192795b).toChar(), (CharKeyProvider.nextB() xor 0x63ad8a35).toChar())
        }
    }

    /**
     * The error code is recorded by its enum name, so the status parameter holds a String here.
     */
    constructor(httpStatus: Int, status: InternalErrorCode, pollCount: Int) : super(
        kind = ErrorTypes.EventKind.pollFailure,
        params = arrayOf(
            httpStatusKey to httpStatus,
            statusKey to status.name,
            pollCountKey to pollCount
        )
    )

    /**
     * Without an error code the status parameter is the integer 0, so the same key can hold either
     * an Int or a String depending on the constructor used.
     */
    constructor(httpStatus: Int, pollCount: Int) : super(
        kind = ErrorTypes.EventKind.pollFailure,
        params = arrayOf(
            httpStatusKey to httpStatus,
            statusKey to 0,
            pollCountKey to pollCount
        )
    )
}
