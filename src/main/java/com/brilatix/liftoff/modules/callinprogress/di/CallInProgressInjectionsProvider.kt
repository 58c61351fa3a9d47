/*
 * Exposes the call-in-progress subcomponent factory, from which fragment-bound components are
 * created.
 */
package com.brilatix.liftoff.modules.callinprogress.di

interface CallInProgressInjectionsProvider {
    fun requestCallInProgressComponent(): CallInProgressComponent.Factory
}
