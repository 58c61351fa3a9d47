/*
 * Dagger component that builds the combined web view graph on top of the app component, taking the
 * fragment as a bound instance and injecting it.
 */
package com.brilatix.modules.webview.combined.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [CombinedWebViewModule::class])
interface CombinedWebViewComponent {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: CombinedWebViewFragment): CombinedWebViewComponent

    }

    fun inject(fragment: CombinedWebViewFragment)
}
