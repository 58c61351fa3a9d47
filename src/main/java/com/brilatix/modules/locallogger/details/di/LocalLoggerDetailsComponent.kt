/*
 * Builds the log details screen's object graph from AppComponent and LocalLoggerDetailsModule; the
 * factory binds the fragment itself, so the router can receive it, and inject fills the fragment's
 * fields.
 */
package com.brilatix.modules.locallogger.details.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment
import dagger.BindsInstance
import dagger.Component

@Component(
        dependencies = [AppComponent::class],
        modules = [LocalLoggerDetailsModule::class]
)
interface LocalLoggerDetailsComponent {

    fun inject(fragment: LocalLoggerDetailsFragment)

    @Component.Factory
    interface Factory {

        fun create(
                component: AppComponent,
                @BindsInstance fragment: LocalLoggerDetailsFragment
        ): LocalLoggerDetailsComponent
    }
}
