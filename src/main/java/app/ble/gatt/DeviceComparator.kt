/*
 * Orders readers by descending RSSI, strongest signal first.
 */
package app.ble.gatt

import kotlin.comparisons.compareValues

class DeviceComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int = compareValues((rhs as ScannedReader).record().rssi(), (lhs as ScannedReader).record().rssi())
}
