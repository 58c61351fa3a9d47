package com.brilatix.modules.midavo.di

import com.brilatix.modules.midavo.contract.MidaVoContract
import com.brilatix.modules.midavo.presenter.MidaVoPresenter

import dagger.Binds
import dagger.Module

@Module
internal abstract class MidaVoModule {

    /**
     * Requests for MidaVoContract.Presenter are served by MidaVoPresenter, which Dagger
     * must construct.
     */
    @Binds
    abstract fun bindPresenter(presenter: MidaVoPresenter): MidaVoContract.Presenter
}
