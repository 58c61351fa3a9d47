/*
 * Supplies a fixed count of one on every call, independent of any state.
 */
package com.brilatix.modules.home.view

object ConstantOneProvider : () -> Int { override fun invoke(): Int = 1 }
