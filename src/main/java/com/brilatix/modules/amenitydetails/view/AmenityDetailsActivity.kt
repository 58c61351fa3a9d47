/*
 * Hosts the amenity details fragment, built from an AmenityEntity carried in the launch intent.
 * The base context is wrapped in ALContextWrapper, and the plugin is initialised for each created
 * view before the base class inflates it. The fragment is added only on first creation.
 */
package com.brilatix.modules.amenitydetails.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class AmenityDetailsActivity : BaseContentActivity() {

    override fun attachBaseContext(newBase: Context?) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate. If the extra is missing, nothing is navigated to and the
        // activity stays empty.
        if (savedInstanceState == null) {
            intent?.extras?.getSerializableByKey(AMENITY_ENTITY_ARG, AmenityEntity::class.java)?.let { it as AmenityEntity
                navigateTo(AmenityDetailsFragment.newInstance(it))
            }
        }
    }

    override val ignoreInstallerVerification: Boolean
        get() = false
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    companion object {
        private const val AMENITY_ENTITY_ARG = "amenity_entity"
    }

}
