/*
 * Hosts the menu item screen by placing one fragment that gets the launching intent's extras as
 * its arguments.
 */
package com.brilatix.ixletra.modules.menuitem.view

import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity

class MenuItemActivity : BaseContentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Skipped on recreation, because the fragment manager restores the existing fragment
        // itself.
        if (savedInstanceState == null) {
            val vendor = intent?.extras
            val fragment = MenuItemFragment().apply {
                // The fragment later reads the "vendor", "category_id" and "item_id" entries from
                // these extras.
                arguments = vendor
            }

            addAsRootSingleInstance(fragment)
        }
    }

    companion object
}
