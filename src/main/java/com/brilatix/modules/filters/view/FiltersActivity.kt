/*
 * Hosts the filters screen. On first creation it copies the selected categories from the launching
 * intent into a new FiltersFragment's arguments under the same key, then adds that fragment as the
 * single root. The base context is wrapped in ALContextWrapper, and the plugin is initialised on
 * every view inflation before the default handling runs.
 */
package com.brilatix.modules.filters.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

internal class FiltersActivity : BaseContentActivity() {

    override fun attachBaseContext(newBase: Context) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override val ignoreInstallerVerification get() = false

    override val setSecureWindowFlag: Boolean get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is built only on a fresh start, because after recreation the fragment
        // manager restores the existing fragment and a second one would be added.
        if (savedInstanceState == null) {
            // This is null when the extra is missing; the fragment then gets a null entry and
            // applies no preselection.
            val selectedCategories = intent?.extras?.getParcelableArrayList<CategoryDataEntity>("selected_filter_categories")
            val fragment = FiltersFragment().apply {
                arguments = bundleOf(
                    "selected_filter_categories" to selectedCategories
                )
            }
            addAsRootSingleInstance(fragment)
        }
    }

    companion object {}

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }
}
