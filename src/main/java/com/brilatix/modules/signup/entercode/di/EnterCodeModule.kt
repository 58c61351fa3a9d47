/*
 * Dagger module that maps the enter-code contract interfaces to concrete classes, so a request for
 * the contract Presenter or Router gets EnterCodePresenter or EnterCodeRouter.
 */
package com.brilatix.modules.signup.entercode.di

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter
import com.brilatix.modules.signup.entercode.router.EnterCodeRouter
import dagger.Binds
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class EnterCodeModule {
    @Binds
    abstract fun bindPresenter(presenter: EnterCodePresenter): EnterCodeContract.Presenter

    /**
     * The router's constructor needs the fragment that the component factory binds.
     */
    @Binds
    abstract fun bindRouter(router: EnterCodeRouter): EnterCodeContract.Router
}
