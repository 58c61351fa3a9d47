/*
 * Ends the filters screen through the injected fragment's host activity: finishWithResult puts the
 * bundle into an Intent under "result_data", sets it as an OK result and then finishes.
 */
package com.brilatix.modules.filters.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.filters.view.FiltersFragment
import javax.inject.Inject

internal class FiltersRouter @Inject constructor(
    private val fragment: FiltersFragment
) : FiltersContract.Router {
    override fun finishWithResult(bundle: Bundle) {
        val data = Intent().apply {
            putExtra("result_data", bundle)
        }
        // activity is null once the fragment is detached, and then neither the result nor the
        // finish happens.
        fragment.activity?.setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun finish() {
        fragment.activity?.finish()
    }
}
