package app.ble.gatt

/** The parameters the SDK opens a session with (no session step reads them). */
interface ReaderParams
