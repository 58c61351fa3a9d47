/*
 * Opens the SDK chat screen for a tapped tip, starting it from the reports fragment that Dagger
 * supplies.
 */
package com.brilatix.zensarix.modules.reports.router

import com.brilatix.zensarix.modules.reports.contract.ReportsContract
import com.brilatix.zensarix.modules.reports.view.ReportsFragment
import com.dorralio.livesafesdk.chat.ChatActivity
import com.dorralio.livesafesdk.tip.Tip
import javax.inject.Inject

class ReportsRouter
    @Inject constructor(private val fragment: ReportsFragment) : ReportsContract.Router {

    override fun openChat(tip: Tip) {
        // The fragment's own context is used to build the chat intent.
        fragment.startActivity(ChatActivity.createIntent(fragment.context, tip))
    }
}
