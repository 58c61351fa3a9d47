/*
 * Dagger component built from the app component plus the fragment instance. The fragment is bound
 * so dependencies can request it, and the component injects into it.
 */
package com.brilatix.modules.locallogger.abtests.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.abtests.view.AbTestsLoggerFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AbTestsLoggerModule::class])
interface AbTestsLoggerComponent {

    fun inject(fragment: AbTestsLoggerFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance abTestsLoggerFragment: AbTestsLoggerFragment): AbTestsLoggerComponent
    }
}
