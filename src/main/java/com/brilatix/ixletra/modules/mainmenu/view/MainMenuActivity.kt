/*
 * Hosts the main menu screen. On first creation it reads the serialized company entity from the
 * launching intent and passes it to a new MainMenuFragment under the same "company_entity" key;
 * the value may be null if the extra is absent.
 */
package com.brilatix.ixletra.modules.mainmenu.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.ixletra.entities.company.CompanyEntity

class MainMenuActivity : BaseContentActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, since the fragment manager restores the fragment that was already
        // added.
        if (savedInstanceState == null) {
            val companyEntity = intent?.extras?.getSerializableByKey(
                "company_entity",
                CompanyEntity::class.java
            )
            val fragment: Fragment = MainMenuFragment().apply {
                arguments = bundleOf("company_entity" to companyEntity)
            }
            addAsRootSingleInstance(fragment)
        }
    }
}
