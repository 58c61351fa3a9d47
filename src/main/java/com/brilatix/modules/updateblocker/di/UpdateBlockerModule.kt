/*
 * Dagger module that binds the presenter contract to its concrete implementation, so injecting the
 * contract type yields an UpdateBlockerPresenter.
 */
package com.brilatix.modules.updateblocker.di

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter
import dagger.Binds
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class UpdateBlockerModule {
    @Binds
    abstract fun bindPresenter(presenter: UpdateBlockerPresenter): UpdateBlockerContract.Presenter
}
