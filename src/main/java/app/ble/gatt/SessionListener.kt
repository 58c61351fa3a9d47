package app.ble.gatt

// The party a reader session reports to; it names itself in the error events of the session.
interface SessionListener : ErrorReason {

    override fun describe(): String = javaClass.simpleName

    companion object {
        @JvmField
        val DEFAULT: SessionListener = object : SessionListener {
            override fun describe(): String = "default"
        }

        @JvmField
        val defaultOptions: SessionListener = DEFAULT
    }
}
