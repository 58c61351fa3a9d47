/*
 * Test activity that gives LsActivity its layout and container ids, and exposes the inherited
 * wrapper through a public property.
 */
package com.dorralio.nxtenterprise.test

import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsActivity
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

open class TestLsActivity: LsActivity<TestLsActivity>() {
    override val layout: Int get() = R.layout.test_ls_activity
    override val backstackContentId: Int get() = R.id.backstack_content
    override val contentId: Int get() = R.id.full_screen_content

    /**
     * Reads and writes pass straight through to the inherited wrapper.
     */
    var wrrapper: LsActivityWrapper<TestLsActivity>
        get() = wrapper
        set(value) {
            wrapper = value
        }
}
