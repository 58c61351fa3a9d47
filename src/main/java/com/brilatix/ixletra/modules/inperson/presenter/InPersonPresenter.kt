/*
 * Reuses the shared in-person companies list presenter almost unchanged. It passes its injected
 * listener, repository, strings provider, scope and dispatchers straight to the base. It adds only
 * the in-person presenter contract, so the module can bind it.
 */
package com.brilatix.ixletra.modules.inperson.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.ixletra.modules.common.inpersoncompanies.presenter.InPersonBaseCompaniesListPresenter
import com.brilatix.ixletra.modules.inperson.contract.InPersonContract
import com.brilatix.ixletra.services.IxleTraRepository
import kotlinx.coroutines.CoroutineScope
import com.brilatix.ixletra.modules.common.inpersoncompanies.contract.InPersonBaseCompaniesListContract
import javax.inject.Inject

class InPersonPresenter @Inject constructor(
    router: InPersonContract.Router,
    embraceEventsListener: EmbraceEventsListener,
    ixleTraRepository: IxleTraRepository,
    localizedStringsProvider: LocalizedStringsProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : InPersonBaseCompaniesListPresenter<InPersonBaseCompaniesListContract.View>(
    embraceEventsListener,
    ixleTraRepository,
    localizedStringsProvider,
    defaultCoroutinesScope,
    defaultDispatchersProvider), InPersonContract.Presenter {
    /**
     * Destroying the view does nothing here; this override replaces any cleanup the base would
     * otherwise run.
     */
    override fun onViewDestroyed() = Unit

}
