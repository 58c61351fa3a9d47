/*
 * Builds the dialog's graph on top of the app component, binding the fragment instance so the
 * router can take it; inject then fills the fragment's fields.
 */
package com.brilatix.modules.locallogger.toggle.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.toggle.view.LocalLoggerSwitchDialogFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [LocalLoggerSwitchModule::class]
)
interface LocalLoggerSwitchComponent {

    fun inject(dialogFragment: LocalLoggerSwitchDialogFragment)

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance dialogFragment: LocalLoggerSwitchDialogFragment
        ): LocalLoggerSwitchComponent
    }
}
