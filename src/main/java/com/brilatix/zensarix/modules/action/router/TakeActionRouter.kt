/*
 * Holds the fragment bound by the subcomponent factory; the fragment reaches its own navigation
 * through this field.
 */
package com.brilatix.zensarix.modules.action.router

import com.brilatix.zensarix.modules.action.contract.TakeActionContract
import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import javax.inject.Inject

class TakeActionRouter @Inject constructor(
    val fragment: TakeActionFragment
) : TakeActionContract.Router
