/*
 * Delegates a nullable String property to the content description of a view that viewProvider
 * looks up again on every get and set.
 */
package com.zensarix.delegates

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ContentDescriptionProperty(val viewProvider: () -> View?) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        viewProvider()?.contentDescription?.toString()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // A null assignment is skipped, so the existing description stays. With no view, get
        // returns null and set does nothing.
        if (value != null) {
            viewProvider()?.contentDescription = value
        }
    }
}
