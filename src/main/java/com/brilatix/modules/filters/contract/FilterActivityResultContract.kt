/*
 * Launches FiltersActivity with the current selection and turns its reply into a Bundle. The input
 * list under selected_filter_categories is copied into the intent, and the reply is the bundle
 * stored under result_data.
 */
package com.brilatix.modules.filters.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.modules.filters.view.FiltersActivity

class FilterActivityResultContract : ActivityResultContract<Bundle?, Bundle?>() {

    override fun createIntent(context: Context, input: Bundle?): Intent {
        val selectedFilterCategories =
            input?.getParcelableArrayList<CategoryDataEntity>("selected_filter_categories")

        return Intent(context, FiltersActivity::class.java)
            .apply {
                selectedFilterCategories?.let {
                    putParcelableArrayListExtra("selected_filter_categories", ArrayList(it))
                }
                addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        val resultData = intent?.getBundleExtra("result_data")
        return when {
            // A cancel, any other result code and a missing result_data bundle all return null, so
            // the caller cannot tell them apart.
            resultCode == Activity.RESULT_OK && resultData != null -> resultData
            else -> null
        }
    }
}
