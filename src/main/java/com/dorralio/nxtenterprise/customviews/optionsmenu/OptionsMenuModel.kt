/*
 * Mutable state that an options-menu screen reads: title, optional title description, button list
 * and click listener.
 */
package com.dorralio.nxtenterprise.customviews.optionsmenu

import androidx.annotation.StringRes
import com.dorralio.nxtenterprise.displayui.EntryTransitionModel
import java.lang.ref.WeakReference

class OptionsMenuModel : EntryTransitionModel() {

    @StringRes
    var title: Int? = null
    var overrideContentDescriptionForTitle: Int? = null
    var buttons: List<OptionsMenuButtonModel> = listOf()
    /**
     * Reading this before it is assigned throws; the lambda is held weakly, so it may be collected
     * unless referenced elsewhere.
     */
    lateinit var clickListener: WeakReference<((item: OptionsMenuButtonModel) -> Unit)>

    override fun unsubscribeAll() {
        // There are no valid values to unsubscribe.
    }
}
