/*
 * Exposes the factory used to build take-action subcomponents.
 */
package com.brilatix.zensarix.modules.action.di

interface TakeActionInjectionsProvider {
    fun takeActionComponentFactory(): TakeActionComponent.Factory
}
