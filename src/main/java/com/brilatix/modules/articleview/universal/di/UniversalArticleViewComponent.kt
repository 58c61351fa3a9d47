/*
 * Dagger component that builds the article screen's object graph on top of AppComponent and
 * injects the fragment. The factory binds the fragment instance into the graph, so the presenter
 * and router can receive it.
 */
package com.brilatix.modules.articleview.universal.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [UniversalArticleViewModule::class],
)
interface UniversalArticleViewComponent {

    /**
     * Fills the fragment's injected fields. The component must first be built through
     * Factory.create.
     */
    fun injectFragment(fragment: UniversalArticleViewFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: UniversalArticleViewFragment,
        ): UniversalArticleViewComponent
    }
}
