/*
 * Exposes the subcomponent factory, and the caller then supplies the fragment.
 */
package com.brilatix.liftoff.modules.registration.di

interface LiftoffRegistrationInjectionsProvider {

    fun requestLiftoffRegistrationComponent(): LiftoffRegistrationComponent.Factory
}
