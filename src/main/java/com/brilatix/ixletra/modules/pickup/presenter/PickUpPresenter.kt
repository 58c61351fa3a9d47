/*
 * Presenter for the pick-up company list. It reuses the shared companies-list presenter, typed to
 * the BaseCompaniesListContract.View that the fragment implements, and forwards its repository,
 * localization, scope and dispatcher dependencies to it. The pick-up-specific behaviour shown here
 * is fixing the company type to pick-up.
 */
package com.brilatix.ixletra.modules.pickup.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.modules.common.companies.presenter.BaseCompaniesListPresenter
import com.brilatix.ixletra.modules.pickup.contract.PickUpContract
import com.brilatix.ixletra.services.IxleTraRepository
import kotlinx.coroutines.CoroutineScope
import com.brilatix.ixletra.modules.common.companies.contract.BaseCompaniesListContract
import javax.inject.Inject

class PickUpPresenter @Inject constructor(
    router: PickUpContract.Router,
    embraceEventsListener: EmbraceEventsListener,
    ixleTraRepository: IxleTraRepository,
    localizationProvider: LocalizedStringsProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : PickUpContract.Presenter, BaseCompaniesListPresenter<BaseCompaniesListContract.View>(
    embraceEventsListener = embraceEventsListener,
    ixleTraRepository = ixleTraRepository,
    localizationProvider = localizationProvider,
    defaultCoroutinesScope = defaultCoroutinesScope,
    defaultDispatchersProvider = defaultDispatchersProvider
) {

    /**
     * Tells the shared list presenter which kind of company this screen lists.
     */
    override fun getCompanyType(): CompanyType = CompanyType.PICK_UP

    override fun onViewDestroyed() {

    }
}
