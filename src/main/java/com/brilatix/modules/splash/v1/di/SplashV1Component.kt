/*
 * Dagger component for the splash screen that takes its bindings from SplashV1Module and from
 * AppComponent as a component dependency, then injects them into SplashV1Fragment.
 */
package com.brilatix.modules.splash.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [SplashV1Module::class],
    dependencies = [AppComponent::class]
)
interface SplashV1Component {

    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance, so the graph can inject it as a dependency.
         */
        fun create(appComponent: AppComponent,
                   @BindsInstance fragment: SplashV1Fragment): SplashV1Component
    }

    fun inject(splashV1Fragment: SplashV1Fragment)
}
