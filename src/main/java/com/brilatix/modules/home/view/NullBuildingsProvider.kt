/*
 * Supplies null on every call, although the declared type allows any value.
 */
package com.brilatix.modules.home.view

object NullBuildingsProvider : () -> Any? { override fun invoke(): Any? = null }
