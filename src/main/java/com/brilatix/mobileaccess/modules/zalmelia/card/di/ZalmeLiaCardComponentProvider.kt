/*
 * The fragment casts its application context to this to build its subcomponent.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.di

import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment

interface ZalmeLiaCardComponentProvider {
    fun createComponent(fragment: ZalmeLiaCardFragment): ZalmeLiaCardComponent
}
