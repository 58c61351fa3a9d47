package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.util.ApiException

class ApiError(exception: ApiException?, sequence: Int?) :
    ErrorBase(
        EventKind,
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
                (exception?.let { ThrowableFormatter.format(it) } ?: ""),
        codeKey to (exception?.errorCode?.name ?: "")
    ) {

    constructor(exception: ApiException?) : this(exception, null)

    override fun getExtras(): Map<String, Number> {
        return mapOf(extraKey to 1)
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
    }
}
