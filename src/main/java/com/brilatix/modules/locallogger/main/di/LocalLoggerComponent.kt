/*
 * Builds the Dagger graph for LocalLoggerFragment from AppComponent's exposed bindings plus
 * LocalLoggerModule, then injects the fragment.
 */
package com.brilatix.modules.locallogger.main.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.main.LocalLoggerFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [LocalLoggerModule::class]
)
interface LocalLoggerComponent {
    fun inject(localLoggerFragment: LocalLoggerFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appProvider: AppComponent,
            @BindsInstance loggerListener: LocalLoggerFragment
        ): LocalLoggerComponent
    }
}
