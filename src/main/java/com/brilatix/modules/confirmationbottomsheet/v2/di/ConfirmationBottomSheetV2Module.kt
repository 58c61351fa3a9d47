/*
 * Lets anything asking for the sheet's contract presenter receive
 * ConfirmationBottomSheetV2Presenter, which Dagger builds through its injectable constructor.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.di

import com.brilatix.modules.confirmationbottomsheet.v2.contract.ConfirmationBottomSheetV2Contract
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter
import dagger.Binds
import dagger.Module

@Module
abstract class ConfirmationBottomSheetV2Module {

    @Binds
    abstract fun bindPresenter(
        presenter: ConfirmationBottomSheetV2Presenter
    ): ConfirmationBottomSheetV2Contract.Presenter
}
