/*
 * Dagger component that builds the v2 splash graph from SplashV2Module and AppComponent's exposed
 * bindings, with the fragment bound through the factory so dependents can receive it.
 */
package com.brilatix.modules.splash.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [SplashV2Module::class],
    dependencies = [AppComponent::class]
)
interface SplashV2Component {

    fun inject(fragment: SplashV2Fragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: SplashV2Fragment
        ): SplashV2Component
    }
}
