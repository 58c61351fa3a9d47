/*
 * Dagger component for the post comments screen. It depends on AppComponent for shared bindings,
 * and its factory binds the given fragment as an instance so that inject can fill that fragment's
 * fields.
 */
package com.brilatix.modules.communityforumpost.comments.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [WelteLinPostCommentsModule::class],
)
interface WelteLinPostCommentsComponent {
    fun inject(target: WelteLinPostCommentsFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance target: WelteLinPostCommentsFragment): WelteLinPostCommentsComponent
    }
}
