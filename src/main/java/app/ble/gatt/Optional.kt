/*
 * A mutable single-value holder whose empty() returns one shared instance cast to any T, so its
 * value is shared by every caller.
 */
package app.ble.gatt

class Optional<T>(private var value: T?) {

    companion object {
        private val EMPTY: Optional<*> = Optional<Nothing>(null)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun<T> empty() = EMPTY as Optional<T>
    }

    fun setValue(value: T?) {
        this.value = value
    }

    fun getValue() = value
}
