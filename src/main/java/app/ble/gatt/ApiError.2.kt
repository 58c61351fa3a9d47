package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class ApiError : ErrorBase {
    constructor (httpStatus :Int)
            : super(ErrorTypes.EventKind.httpKind,
        arrayOf(
            keyHttpStatus to httpStatus,
            keyStatus to 0
        ))
    constructor (httpStatus :Int, status :InternalErrorCode)
            : super(ErrorTypes.EventKind.httpKind,
        arrayOf(
            keyHttpStatus to httpStatus,
            keyStatus to status.name
        ))

    companion object {
        private val keyHttpStatus = StringCipher.decodeTwoKeys("",
            (PrimaryKeySeed.seed() xor 0x17f6d99c).toChar(),
            (TertiaryKeySeed.seed() xor 0x81df2f27.toInt()).toChar())
        private val keyStatus = StringCipher.decodeTwoKeys("",
            (TertiaryKeySeed.seed() xor 0x81df2fbe.toInt()).toChar(),
            (PrimaryKeySeed.seed() xor 0x17f6d9d8).toChar())
    }
}
