/*
 * Dagger component that builds the language picker's graph on top of AppComponent, binds the
 * fragment as an instance through the factory, and injects that fragment.
 */
package com.brilatix.modules.languagepicker.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [LanguagesV2Module::class],
    dependencies = [AppComponent::class]
)
interface LanguagesV2Component {

    fun inject(languagesV2Fragment: LanguagesV2Fragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance languagesV2Fragment: LanguagesV2Fragment): LanguagesV2Component
    }
}
