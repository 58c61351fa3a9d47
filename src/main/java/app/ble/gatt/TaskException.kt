/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.ble.gatt

class TaskException(msg: String) : RuntimeException(msg)
