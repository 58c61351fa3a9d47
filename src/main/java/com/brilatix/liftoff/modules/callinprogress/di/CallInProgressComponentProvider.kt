/*
 * Lets a host build the call-in-progress subcomponent for a specific fragment instance.
 */
package com.brilatix.liftoff.modules.callinprogress.di

import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment

interface CallInProgressComponentProvider {
    fun provideCallInProgressComponent(fragment: CallInProgressFragment): CallInProgressComponent
}
