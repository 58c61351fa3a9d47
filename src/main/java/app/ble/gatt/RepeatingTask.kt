package app.ble.gatt

/**
 * A piece of work run again and again (by a scheduler) with an optional argument.
 */
interface RepeatingTask<T> {
    fun execute(argument: T?)
}
