/*
 * Router that only holds the injected fragment, which the fragment reads back through the
 * presenter to reach its activity.
 */
package com.brilatix.ixletra.modules.parent.router

import com.brilatix.ixletra.modules.parent.contract.IxleTraParentContract
import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment
import javax.inject.Inject

internal class IxleTraParentRouter @Inject constructor(val fragment: IxleTraParentFragment) :
    IxleTraParentContract.Router
