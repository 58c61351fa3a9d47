/*
 * Supplies a single color as an Int for callers to apply.
 */
package com.brilatix.core.services

interface ColorsProvider {
    fun getColor(): Int
}
