/*
 * Launches the delivery-details screen through the Activity Result API and turns its reply into a
 * Bundle: createIntent copies an AddressEntity found under selected_address in the input, and
 * parseResult returns the reply's result_data bundle.
 */
package com.brilatix.ixletra.modules.deliverydetails.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsActivity

class DeliveryDetailsActivityResultContract : ActivityResultContract<Bundle?, Bundle?>() {
    override fun createIntent(
        context: Context,
        input: Bundle?
    ): Intent = Intent(context, DeliveryDetailsActivity::class.java).apply {
        // A null input, a missing key or a value of another type all give null, and then no extra
        // is added.
        val address = input?.getSerializable("selected_address") as? AddressEntity
        address?.let {
            putSerializableExtra(address, "selected_address")
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Bundle? {
        val bundle = intent?.getBundleExtra("result_data")
        // Both must hold; RESULT_OK without a result_data bundle, or any other result code,
        // returns null.
        return if (resultCode == Activity.RESULT_OK && bundle != null) {
            bundle
        } else {
            null
        }
    }
}
