/*
 * Builds error events on ErrorBase in one of two kinds. The api kind comes from an optional
 * ApiException and an optional sequence number. The http kind comes from an HTTP status code plus
 * an optional InternalErrorCode. Every constructor fixes the extras map once. The key strings are
 * decoded from seed values when the companion object is first initialised.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException

class ApiError : ErrorBase {
    /**
     * Set by every constructor: one entry with value 1 for api-kind errors, empty for http-kind
     * errors.
     */
    private val extraValues: Map<String, Number>

    /**
     * The message is the sequence text (empty when sequence is null) followed by formatThrowable
     * output, or "" for a null exception. The code is the error code's name, or "" when the
     * exception or its code is null. With both arguments null, both message and code are "".
     */
    constructor(exception: ApiException?, sequence: Int?) :
    super(
        ErrorTypes.EventKind.apiKind,
        messageKey to (if (sequence == null) "" else
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927915).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f22.toInt()).toChar()
            ) + sequence + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279d3).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dc).toChar()
            )) +
                (exception?.let { formatThrowable(it) } ?: ""),
        codeKey to (exception?.errorCode?.name ?: "")
    ) {
        extraValues = mapOf(extraKey to 1)
    }

    /**
     * Passes a null sequence, so the message carries only the formatted exception.
     */
    constructor(exception: ApiException?) : this(exception, null)

    /**
     * Without an InternalErrorCode the status is stored as the Int 0.
     */
    constructor(httpStatus: Int)
            : super(ErrorTypes.EventKind.httpKind,
        arrayOf(
            keyHttpStatus to httpStatus,
            keyStatus to 0
        )) {
        extraValues = mapOf()
    }

    /**
     * Here the status is the enum constant's name, a String, unlike the Int 0 of the other HTTP
     * constructor.
     */
    constructor(httpStatus: Int, status: InternalErrorCode)
            : super(ErrorTypes.EventKind.httpKind,
        arrayOf(
            keyHttpStatus to httpStatus,
            keyStatus to status.name
        )) {
        extraValues = mapOf()
    }

    /**
     * Returns the map fixed at construction; no method changes it.
     */
    override fun extras(): Map<String, Number> {
        return extraValues
    }

    companion object {
        private val codeKey: String = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192791c).toChar(),
            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d93b).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar()
        )

        private val messageKey: String = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
            "",
            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3a).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279c4).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f27.toInt()).toChar()
        )

        private val extraKey: String = u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
            "",
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192797c).toChar(),
            (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a35).toChar()
        )

        private val keyHttpStatus = StringCipher.decodeTwoKeys("",
            (PrimaryKeySeed.seed() xor 0x17f6d99c).toChar(),
            (TertiaryKeySeed.seed() xor 0x81df2f27.toInt()).toChar())
        private val keyStatus = StringCipher.decodeTwoKeys("",
            (TertiaryKeySeed.seed() xor 0x81df2fbe.toInt()).toChar(),
            (PrimaryKeySeed.seed() xor 0x17f6d9d8).toChar())
    }
}
