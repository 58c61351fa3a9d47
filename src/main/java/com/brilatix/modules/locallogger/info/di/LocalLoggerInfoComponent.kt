/*
 * Dagger component that builds this screen's graph on top of the app component and takes the
 * fragment as a bound instance, so the fragment can be injected.
 */
package com.brilatix.modules.locallogger.info.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.info.view.LocalLoggerInfoFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [LocalLoggerInfoModule::class], dependencies = [AppComponent::class])
interface LocalLoggerInfoComponent {

    fun inject(fragment: LocalLoggerInfoFragment)

    @Component.Factory
    interface Factory {
        fun create(
                applicationComponent: AppComponent,
                @BindsInstance fragment: LocalLoggerInfoFragment,
        ): LocalLoggerInfoComponent
    }
}
