/*
 * Delegates a non-null String property to a TextView's text, fetching the view from viewProvider
 * on each access.
 */
package com.zensarix.delegates

import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewProperty(val viewProvider: () -> TextView?) : ReadWriteProperty<Any, String> {
    /**
     * A missing view or null text reads as an empty string. A set with no view does nothing.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        viewProvider()?.text?.toString().orEmpty()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        viewProvider()?.text = value

    }
}
