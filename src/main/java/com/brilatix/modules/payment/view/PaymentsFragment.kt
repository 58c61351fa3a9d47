/*
 * Shows the user's saved payment cards in a list that always ends with an add-card item. Taps and
 * deletions in the list are passed to the presenter, which answers through showCards,
 * setSelectedCard and removeCard. Cards are requested again on every resume. The Dagger component
 * is built lazily from the application's app component, and injectDependencies triggers that
 * build.
 */
package com.brilatix.modules.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentPaymentsBinding
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.modules.payment.adapter.PaymentsAdapter
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.di.DaggerPaymentsComponent
import com.brilatix.modules.payment.di.PaymentsComponent
import com.brilatix.modules.payment.presenter.PaymentsPresenter

class PaymentsFragment : BaseToolbarFragment<PaymentsPresenter, PaymentsContract.View, FragmentPaymentsBinding>(), PaymentsContract.View {

    companion object {
        fun newInstance(): PaymentsFragment {
            return PaymentsFragment()
        }
    }

    /**
     * Built on first access. It needs an attached activity whose application is HqoApplication;
     * otherwise the cast throws.
     */
    private val component: Lazy<PaymentsComponent> = lazy {
        DaggerPaymentsComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime. It captures
     * fontsProvider as it is at that moment.
     */
    private val adapter by lazy { createAdapter() }

    override fun getToolbarId(): Int = R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsBinding
        get() = FragmentPaymentsBinding::inflate

    override val viewForBind
        get() = this

    override fun getLocalizationKeys(): List<String> = listOf("Profile",
            "nav_left_Payment",
            "Accessibility_back_button")

    override fun injectDependencies() {
        component.value.inject(this)
    }

    /**
     * The two optional bindings are only set when they exist in the layout. A missing key leaves
     * null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.previousScreenName?.text = texts["Profile"]
        binding.title?.text = texts["nav_left_Payment"]
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        setDarkSystemBar(true)
        binding.paymentMethodsList.adapter = adapter
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Reloading here refreshes the list after returning from the add-card web page or any other
     * screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadPayments()
    }

    /**
     * The first callback handles taps: the add-card item starts the add flow, and a card with a
     * non-null id becomes the default. The second callback deletes by id and ignores a null card
     * or id.
     */
    private fun createAdapter() = PaymentsAdapter({ card, isAddNew ->
        if (isAddNew) {
            presenter.addNewPayment()
        } else {
            card?.id?.let {
                presenter.setDefaultPayment(it)
            }
        }
    }, {
        it?.id?.let {
            presenter.deletePayment(it)
        }
    }, fontsProvider)

    /**
     * For cards [A, B], the list becomes [A, B, addCard]; for null or empty cards, it is just
     * [addCard].
     */
    override fun showCards(cards: List<PaymentCardEntity>?, selectedCardId: Long) {
        // Trailing placeholder item, marked by Long.MIN_VALUE, for adding a new card
        val addCard = PaymentCardEntity(
            Long.MIN_VALUE, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        val list = mutableListOf<PaymentCardEntity>()

        cards?.let { list.addAll(it) }
        list.add(addCard)

        // Drops only entries that are equal, so distinct cards sharing the same last four
        // digits are all shown.
        adapter.submitList(list.distinct())
        // The selection is stored in the adapter, and the full redraw makes every row reread it.
        adapter.pendingSelectedId = selectedCardId
        adapter.notifyDataSetChanged()
    }

    override fun setSelectedCard(cardId: Long) {
        adapter.pendingSelectedId = cardId
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the adapter's copy is changed here; the list is not reloaded.
     */
    override fun removeCard(cardId: Long) {
        adapter.deleteById(cardId)
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.title, binding.previousScreenName)

        // Icons share the text color.
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.previousScreenName)
    }
}
