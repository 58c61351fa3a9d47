package app.ble.gatt

/**
 * A piece of work run again and again (by a scheduler) with an optional argument.
 */
interface Task2<T> {
    fun execute(v: T?)
}
