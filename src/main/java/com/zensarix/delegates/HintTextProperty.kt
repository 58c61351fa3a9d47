/*
 * Delegates a nullable String property to an EditText's hint, fetching the view from viewProvider
 * on every access. A missing view reads as null.
 */
package com.zensarix.delegates

import android.widget.EditText
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class HintTextProperty(val viewProvider: () -> EditText?) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        viewProvider()?.hint?.toString()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Null values are ignored rather than clearing the hint.
        if (value != null) {
            viewProvider()?.hint = value
        }
    }
}
