/*
 * A Dagger component that injects HapticSamplesFragment. It takes shared bindings from
 * AppComponent and the presenter and router bindings from HapticSamplesModule.
 */
package com.brilatix.modules.locallogger.haptic.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.haptic.view.HapticSamplesFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [HapticSamplesModule::class]
)
interface HapticSamplesComponent {

    fun inject(view: HapticSamplesFragment)

    @Component.Factory
    interface Factory {
        // The fragment passed with @BindsInstance becomes a binding in this graph, so anything
        // here that asks for HapticSamplesFragment receives this same instance.
        fun create(
            appComponent: AppComponent,
            @BindsInstance
            view: HapticSamplesFragment
        ): HapticSamplesComponent
    }
}
