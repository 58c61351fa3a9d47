/*
 * Reports whether default-module customization is enabled, controls its visibility and title, and
 * applies or resets customizations.
 */
package com.brilatix.core.di

interface DefaultModuleCustomizationsProvider {
    fun isCustomizationEnabled(): Boolean
    fun isDefaultModuleVisible(): Boolean
    fun resetCustomizations()
    fun applyCustomizations()
    fun getDefaultModuleTitle(): String
}
