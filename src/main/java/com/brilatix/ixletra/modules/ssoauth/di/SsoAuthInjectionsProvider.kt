/*
 * Exposes the subcomponent factory, from which a component can be created for a fragment.
 */
package com.brilatix.ixletra.modules.ssoauth.di

interface SsoAuthInjectionsProvider {

    fun ssoAuthComponentFactory(): SsoAuthComponent.Factory
}
