/*
 * A Dagger component that injects SsoWebViewFragment. It takes dependencies from AppComponent and
 * the presenter and router bindings from SsoWebViewModule, and its factory binds the fragment
 * instance into the graph.
 */
package com.brilatix.modules.webview.sso.google.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        SsoWebViewModule::class
    ]
)
interface SsoWebViewComponent {
    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: SsoWebViewFragment): SsoWebViewComponent
    }
    fun inject(fragment: SsoWebViewFragment)
}
