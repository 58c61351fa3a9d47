/*
 * The fragment casts its application context to this to get its subcomponent.
 */
package com.brilatix.zensarix.modules.parent.di

import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment

interface ZensarixParentComponentProvider {

    fun provideZensarixParentComponent(fragment: ZensarixParentFragment): ZensarixParentComponent

}
