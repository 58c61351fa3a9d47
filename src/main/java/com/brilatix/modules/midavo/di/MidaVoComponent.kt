package com.brilatix.modules.midavo.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.midavo.view.MidaVoBottomSheet

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [MidaVoModule::class]
)
internal interface MidaVoComponent {

    fun inject(fragment: MidaVoBottomSheet)

    @Component.Factory
    interface Factory {
        // Binds the fragment instance into the graph; other dependencies come from AppComponent
        // and MidaVoModule.
        fun create(appComponent: AppComponent, @BindsInstance fragment: MidaVoBottomSheet): MidaVoComponent
    }
}
