/*
 * Exposes the Dagger factory from which menu subcomponents are created.
 */
package com.brilatix.ixletra.modules.menu.di

interface MenuInjectionsProvider {

    fun menuComponentFactory(): MenuComponent.Factory
}
