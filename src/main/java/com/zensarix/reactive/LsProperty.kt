package com.zensarix.reactive

import android.util.Property

/**
 * LsProperty is basically a facade around Android's [Property] class.
 */
class LsProperty<R, T>(val get: R.() -> T, val set: R.(T) -> Unit) {
    /**
     * The bound references keep the given Property as the target of every get and set.
     */
    companion object {
        /**
         * Returns a LsProperty which actually simply wraps an android [Property]
         */
        fun <R, T> from(property: Property<R, T>): LsProperty<R, T> =
            LsProperty(property::get, property::set)
    }
}
