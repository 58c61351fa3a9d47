/*
 * The fragment casts its application context to this type to get its component.
 */
package com.brilatix.ixletra.modules.parent.di

import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment

interface IxleTraParentComponentProvider {
    fun provideComponent(fragment: IxleTraParentFragment): IxleTraParentComponent
}
