/*
 * Holds a value whose delegated property can be read anywhere but reassigned only when IfTestUtil
 * reports a test run.
 */
package com.zensarix.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MutableOnlyIfTest<T>(var value: T) : ReadWriteProperty<Any?, T> {
    public override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (IfTestUtil.isRunningTests) {
            //only allow changes in test environments
            this.value = value
        } else {
            // Outside tests, every assignment throws IllegalAccessException naming the property,
            // and the stored value stays unchanged.
            throw IllegalAccessException("Trying to set an immutable value ${property.name}")
        }
    }
}
