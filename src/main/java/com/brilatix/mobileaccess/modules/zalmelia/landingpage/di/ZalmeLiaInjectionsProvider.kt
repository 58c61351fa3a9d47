/*
 * Supplies the factory that builds the landing-page subcomponent.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

interface ZalmeLiaInjectionsProvider {
    fun scMobileAccessComponentFactory(): SCMobileAccessComponent.Factory
}
