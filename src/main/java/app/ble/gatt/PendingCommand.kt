package app.ble.gatt

/** A command the SDK has queued for the session (no session step reads them). */
interface PendingCommand
