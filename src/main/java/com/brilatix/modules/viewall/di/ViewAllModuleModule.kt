/*
 * Maps the presenter and router contract interfaces to their concrete classes, so the component
 * supplies ViewAllModulesPresenter and ViewAllModulesRouter wherever the contracts are injected.
 */
package com.brilatix.modules.viewall.di

import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ViewAllModuleModule {

    @Binds
    internal abstract fun bindPresenter(
        presenter: ViewAllModulesPresenter
    ): ViewAllModulesContract.Presenter

    @Binds
    internal abstract fun bindRouter(
        router: ViewAllModulesRouter
    ): ViewAllModulesContract.Router
}
