/*
 * Gives a component for a fragment; the fragment casts the application context to it.
 */
package com.brilatix.ixletra.modules.ssoauth.di

import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthFragment

interface SsoAuthComponentProvider {
    fun getComponent(fragment: SsoAuthFragment): SsoAuthComponent
}
