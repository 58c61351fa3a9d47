/*
 * Dagger graph for the path screen: it draws bindings from the app component and PathModule, and
 * the factory binds the given fragment so inject can fill it.
 */
package com.brilatix.modules.shuttle.inboundoutbound.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PathModule::class])
interface PathComponent {

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent,
                   @BindsInstance fragment: BasePathFragment): PathComponent
    }

    fun inject(fragment: BasePathFragment)
}
