/*
 * Abstract Dagger module. Its binding maps the contract's Presenter interface to
 * ConfirmationBottomSheetV1Presenter, so injecting the interface yields that class, built through
 * its @Inject constructor.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.di

import com.brilatix.modules.confirmationbottomsheet.v1.contract.ConfirmationBottomSheetV1Contract
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter
import dagger.Binds
import dagger.Module

@Module
abstract class ConfirmationBottomSheetV1Module {

    @Binds
    abstract fun bindPresenter(presenter: ConfirmationBottomSheetV1Presenter): ConfirmationBottomSheetV1Contract.Presenter
}
