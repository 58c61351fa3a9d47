/*
 * Presenter for the add-payment screen: it keeps a nullable view reference, loads localized
 * strings for the view's keys once the view exists, and saves a payment in a coroutine before
 * notifying the view on the main context.
 */
package com.brilatix.modules.addpayment.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.payment.PaymentEntity
import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class AddPaymentPresenter @Inject constructor(
    private val router: AddPaymentContract.Router,
    private val paymentsRepository: PaymentsRepository,
    trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), AddPaymentContract.Presenter {

    var view: AddPaymentContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Throws ClassCastException if the bound view does not implement AddPaymentContract.View.
        this.view = view as AddPaymentContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // With no bound view the keys are null and nothing loads.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(plugins: List<String>?) {
        // The callback reads view when it fires, so a view unbound meanwhile gets nothing.
        plugins?.let { keys -> localizationProvider.loadStrings(keys) { view?.setLocalization(it) } }
    }

    override fun onViewDestroyed() {
    }

    fun addNewPayment(paymentEntity: PaymentEntity) {
        launch {
            try {
                paymentsRepository.addPayment(paymentEntity)
                // Reached only if addPayment returns normally; a failure is logged at debug level
                // and the view is not notified.
                withMainContext { view?.showPaymentAdded() }
            } catch (e: Throwable) {
                Timber.d(e, "Can't insert payment")
            }
        }
    }
}
