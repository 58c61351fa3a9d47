/*
 * Carries the vendor, category and item id from the menu list into MenuItemActivity. It returns
 * that screen's "result_data" bundle only when the screen finished with RESULT_OK.
 */
package com.brilatix.ixletra.modules.menuitem.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.menuitem.view.MenuItemActivity

class MenuItemActivityResultContract : ActivityResultContract<Bundle?, Bundle?>() {
    override fun createIntent(context: Context, input: Bundle?): Intent {
        // A null input bundle leaves all three extras null, and the activity still starts.
        val vendor: VendorEntity? = input?.getSerializableByKey("vendor", VendorEntity::class.java)
        val categoryId: String? = input?.getString("category_id")
        val itemId: String? = input?.getString("item_id")
        return Intent(context, MenuItemActivity::class.java).also {
            it.putExtra("category_id", categoryId)
            it.putExtra("item_id", itemId)
            it.putExtra("vendor", vendor)
        }
    }

    override fun parseResult(resultCode: Int, result: Intent?): Bundle? {
        val resultData = result?.getBundleExtra("result_data")
        // A cancelled screen, or an OK result without "result_data", both map to null, so callers
        // need only a null check.
        return if (resultCode == Activity.RESULT_OK && resultData != null) {
            resultData
        } else {
            null
        }
    }
}
