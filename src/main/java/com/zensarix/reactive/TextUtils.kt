/*
 * A static helper that returns true for a null or zero-length character sequence.
 */
package com.zensarix.reactive

class TextUtils {
    companion object {
        @JvmStatic
        fun isNullOrEmpty(str : CharSequence?) : Boolean {
            if (str != null && str.isNotEmpty()) return false
            return true
        }
    }
}
