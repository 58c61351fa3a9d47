/*
 * Router for the add-payment screen, built by Dagger with the fragment the component binds.
 */
package com.brilatix.modules.addpayment.router

import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import javax.inject.Inject

class AddPaymentRouter @Inject constructor(
    fragment: AddPaymentFragment
) : AddPaymentContract.Router
