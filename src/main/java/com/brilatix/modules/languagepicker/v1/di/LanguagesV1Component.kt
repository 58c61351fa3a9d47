/*
 * A Dagger component that injects the language picker fragment, using AppComponent for shared
 * bindings and LanguagesV1Module for the presenter and router.
 */
package com.brilatix.modules.languagepicker.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment

import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [LanguagesV1Module::class])
interface LanguagesV1Component {

    fun inject(view: LanguagesV1Fragment)

    @Component.Factory
    interface Factory {
        fun create(
                component: AppComponent,
                @BindsInstance view: LanguagesV1Fragment
        ): LanguagesV1Component
    }
}
