/*
 * The fragment casts its application context to this interface to get its component.
 */
package com.brilatix.zensarix.modules.action.di

import com.brilatix.zensarix.modules.action.view.TakeActionFragment

interface TakeActionComponentProvider {
    fun provideTakeActionComponent(fragment: TakeActionFragment): TakeActionComponent
}
