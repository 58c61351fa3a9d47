/*
 * Returns the Dagger subcomponent that a given landing fragment uses to inject itself.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment

interface SCAccessComponentProvider {
    fun provideComponent(fragment: ZalmeLiaLandFragment): SCMobileAccessComponent
}
