/*
 * Hosts the delivery details screen: on first creation it reads the "selected_address"
 * serializable extra from the launching intent and adds a DeliveryDetailsFragment as root, passing
 * that address on under the same key.
 */
package com.brilatix.ixletra.modules.deliverydetails.view

import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.ixletra.entities.address.AddressEntity

class DeliveryDetailsActivity : BaseContentActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the existing fragment is restored from saved state, so it is only added
        // here once.
        if (savedInstanceState == null) {
            // Null when the intent has no extras or lacks the key; null is then passed through in
            // the bundle.
            val address: AddressEntity? = intent?.extras?.let {
                it.getSerializableByKey("selected_address", AddressEntity::class.java)
            }
            addAsRootSingleInstance(DeliveryDetailsFragment().apply {
                arguments = bundleOf("selected_address" to address)
            })
        }
    }
}
