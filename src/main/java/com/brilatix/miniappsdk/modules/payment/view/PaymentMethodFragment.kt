/*
 * Shows a dialog listing payment methods loaded from a bundled JSON asset. onCreate picks the
 * dialog theme, and onCreateView inflates and keeps the binding. onViewCreated then injects
 * dependencies from the application's component and registers the fragment as the presenter's
 * view. Next it parses the asset with Moshi into Payment objects, copies them into PaymentEntity
 * values and passes the list back through the presenter to setPayments. That method fills the list
 * with an adapter whose item click closes the dialog, and onDestroy detaches the view from the
 * presenter.
 */
package com.brilatix.miniappsdk.modules.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.miniappsdk.data.api.entities.Payment
import com.brilatix.miniappsdk.databinding.FragmentPaymentMethodBinding
import com.brilatix.miniappsdk.entities.PaymentEntity
import com.brilatix.miniappsdk.modules.payment.adapter.PaymentMethodAdapter
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponentProvider
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter
import com.brilatix.miniappsdk.modules.payment.router.PaymentMethodRouter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

class PaymentMethodFragment : DialogFragment(), PaymentMethodContract.View {

    /**
     * Set in onCreateView. setPayments and onViewCreated cast it to non-null, so both must run
     * after the view has been inflated.
     */
    private var binding: FragmentPaymentMethodBinding? = null

    /**
     * Filled by component.inject in onViewCreated; as with any lateinit property, reading it
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var presenter: PaymentMethodPresenter
    @Inject internal lateinit var fontsProvider: FontsProvider

    /**
     * Resolved lazily from the application context, so the Application class must implement
     * PaymentMethodComponentProvider, or the cast throws ClassCastException on first use.
     */
    private val component by lazy {
        requireActivity().applicationContext.let { provider ->
            (provider as PaymentMethodComponentProvider).getComponent()
        }
    }

    /**
     * Builds a new adapter on each call and replaces the list's current adapter. The click handler
     * reaches this fragment through the router and dismisses the dialog. A null list is handed
     * unchanged to submitList.
     */
    override fun setPayments(payments: ArrayList<PaymentEntity>?) {
        val binding = binding as FragmentPaymentMethodBinding
        val paymentMethodAdapter = PaymentMethodAdapter(
            context = requireContext(),
            onItemClick = { (presenter.router as PaymentMethodRouter).fragment.dismiss() },
            fontsProvider = fontsProvider
        )
        paymentMethodAdapter.submitList(payments)
        binding.paymentMethodsList.adapter = paymentMethodAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the platform light alert-dialog theme with STYLE_NORMAL; setStyle has to run
        // before the dialog is created, so it is done in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = FragmentPaymentMethodBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the back-reference so the presenter no longer points at a destroyed fragment.
        presenter.view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before every use of presenter and fontsProvider below.
        component.inject(this)
        presenter.view = this
        // Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. An
        // IOException, such as one from a missing asset, is printed and yields null.
        val json: String? = try {
            val inputStream: InputStream = presenter.context.assets.open("payment_methods.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        val moshi = Moshi.Builder().build()
        // Builds the List<Payment> type at runtime because generic type arguments are erased, so
        // the adapter can parse a JSON array of Payment objects.
        val type = Types.newParameterizedType(List::class.java, Payment::class.java)
        val adapter = moshi.adapter<List<Payment>>(type)
        // If the JSON is null or is a JSON null literal, payments stays null. Otherwise each
        // Payment is copied field by field into a PaymentEntity and wrapped in an ArrayList, so an
        // array of two objects yields an ArrayList of two entities.
        val payments = json?.let { adapter.fromJson(it) }
                ?.map { payment ->
                    PaymentEntity(
                        id = payment.id,
                        userId = payment.userId,
                        paymentMethodType = payment.paymentMethodType,
                        paymentMethodStripeSourceId = payment.paymentMethodStripeSourceId,
                        paymentMethodTokenizationMethod = payment.paymentMethodTokenizationMethod,
                        paymentMethodName = payment.paymentMethodName,
                        paymentMethodAddressCity = payment.paymentMethodAddressCity,
                        paymentMethodAddressCountry = payment.paymentMethodAddressCountry,
                        paymentMethodAddressLine1 = payment.paymentMethodAddressLine1,
                        paymentMethodAddressLine2 = payment.paymentMethodAddressLine2,
                        paymentMethodAddressState = payment.paymentMethodAddressState,
                        paymentMethodAddressZip = payment.paymentMethodAddressZip,
                        paymentMethodCountry = payment.paymentMethodCountry,
                        cardBrand = payment.cardBrand,
                        cardCvcCheck = payment.cardCvcCheck,
                        cardLastFour = payment.cardLastFour,
                        cardExpMonth = payment.cardExpMonth,
                        cardExpYear = payment.cardExpYear,
                        cardId = payment.cardId,
                        paymentGatewayId = payment.paymentGatewayId,
                        paymentToken = payment.paymentToken,
                        createdAt = payment.createdAt,
                        updatedAt = payment.updatedAt,
                        deletedAt = payment.deletedAt,
                        isDefault = payment.isDefault
                    )
                }
                ?.let { entities -> ArrayList(entities) }
        // Goes through the presenter's view reference, which was set to this fragment above, so
        // setPayments runs right here.
        presenter.view?.setPayments(payments)
        // Applies the solid typeface from fontsProvider to the title view only.
        applyFontToViews(fontsProvider.getSolidTypeface(), (binding as FragmentPaymentMethodBinding).title)
    }
}
