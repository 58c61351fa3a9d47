/*
 * Opens a content screen that hosts IxleTraParentFragment and passes it a title and a filtered
 * list of tab names. The companion's start builds the intent, using getTabsAvailable to normalise
 * the tab list into a string array extra. onCreate then attaches the fragment once, handing it the
 * intent extras as its arguments.
 */
package com.brilatix.ixletra

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.ixletra.data.entities.Tabs
import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment

class IxleTraActivity : BaseContentActivity() {
    companion object {
        fun start(activity: Activity?, title: String?, availableTabs: List<String>?) {
            // A null activity makes start return without launching anything.
            activity ?: return
            val intent = Intent(activity, IxleTraActivity::class.java).apply {
                putExtra("title", title)
                putStringArrayListExtra("availableTabs", getTabsAvailable(availableTabs))
            }
            activity.startActivity(intent)
        }

        /**
         * Output order is always pick-up, delivery, in-person, whatever the input order; unknown
         * names are dropped and duplicates collapse. For example, [IN_PERSON, X, PICKUP] gives
         * [PICKUP, IN_PERSON]. A non-empty list holding only unknown names gives an empty list,
         * not the fallback.
         */
        private fun getTabsAvailable(availableTabs: List<String>?): ArrayList<String> {
            val availability: ArrayList<String> = ArrayList()
            if (availableTabs.isNullOrEmpty()) {
                // no tab list given: fall back to pick-up and delivery
                availability.add(Tabs.PICK_UP_TAB.tabName)
                availability.add(Tabs.DELIVERY_TAB.tabName)
            } else {
                if (availableTabs.contains(Tabs.PICK_UP_TAB.tabName)) {
                    availability.add(Tabs.PICK_UP_TAB.tabName)
                }
                if (availableTabs.contains(Tabs.DELIVERY_TAB.tabName)) {
                    availability.add(Tabs.DELIVERY_TAB.tabName)
                }
                if (availableTabs.contains(Tabs.IN_PERSON_TAB.tabName)) {
                    availability.add(Tabs.IN_PERSON_TAB.tabName)
                }
            }
            return availability
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start; when state is being restored, no new one is
        // created.
        savedInstanceState ?: addAsRootSingleInstance(
            IxleTraParentFragment().apply {
                // The fragment receives every extra set by start, including title and
                // availableTabs, unchanged.
                arguments = intent.extras
            }
        )
    }
}
