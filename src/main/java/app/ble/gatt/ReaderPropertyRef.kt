/*
 * Gives every BleController a bound property reference to its readerController.
 */
package app.ble.gatt

val BleController.ReaderPropertyRef
    get() = this::readerController
