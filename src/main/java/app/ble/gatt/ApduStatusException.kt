package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.seos.access.apdu.StatusWord

/**
 * A exceção de status de APDU que estende [MobileKeysException].
 *
 * @param message Mensagem explicativa da exceção.
 * @param statusWord Palavra de status da resposta APDU.
 */
class ApduStatusException : MobileKeysException {

    /** Código de status da resposta APDU. */
    val statusWord: StatusWord

    constructor(message: String, statusWord: StatusWord) : this(message, null, statusWord)

    constructor(message: String, cause: Throwable?, statusWord: StatusWord) : super(message, MobileKeysApiErrorCode.INTERNAL_ERROR, cause, statusWord) {
        this.statusWord = statusWord
    }

    constructor(message: String, cause: MobileKeysException, statusWord: StatusWord) : super(message, cause.errorCode, cause, statusWord) {
        this.statusWord = statusWord
    }
}
