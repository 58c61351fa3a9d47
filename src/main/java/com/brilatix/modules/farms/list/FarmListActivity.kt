/*
 * Hosts the farm list screen. On first creation it copies four values from the launching intent
 * into a new list fragment's arguments under the same keys: the farm list, the selected position,
 * and the back-button and toolbar texts. The base context is wrapped in ALContextWrapper, and
 * `$InternalALPlugin` is initialised before each view is created.
 */
package com.brilatix.modules.farms.list

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class FarmListActivity : BaseContentActivity() {
    override val ignoreInstallerVerification: Boolean
        get() = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    /**
     * The secure window flag follows isScreenRecordingDisabled() rather than a fixed value.
     */
    override val setSecureWindowFlag: Boolean get() = isScreenRecordingDisabled()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a first creation, so no second list fragment is built when the
        // activity is recreated with saved state.
        if (savedInstanceState == null) {
            intent.extras?.let {
                val requiredFarm = it.getSerializable(FarmListFragment.FARMS)
                // Bundle.getInt returns 0 when the key is absent, so a missing position reaches
                // the fragment as 0.
                val selectedFarmPosition = it.getInt(FarmListFragment.SELECTED_FARM_POSITION)
                val backButtonValue = it.getString(BACK_BUTTON_VALUE)
                val toolBarTitleValue = it.getString(TOOLBAR_TITLE_VALUE)
                navigateTo(
                    FarmListFragment().apply {
                    arguments = bundleOf(
                        FarmListFragment.FARMS to requiredFarm ,
                        FarmListFragment.SELECTED_FARM_POSITION to selectedFarmPosition,
                        BACK_BUTTON_VALUE to backButtonValue,
                        TOOLBAR_TITLE_VALUE to toolBarTitleValue,
                    )
                })
            }
        }
    }


    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        const val BACK_BUTTON_VALUE = "back_button_value"
        const val TOOLBAR_TITLE_VALUE = "toolbar_title_value"
    }
}
