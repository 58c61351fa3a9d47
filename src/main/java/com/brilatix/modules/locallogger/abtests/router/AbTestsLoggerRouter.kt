/*
 * Supplies the router contract for the A/B tests logger screen, created through injection from
 * that screen's fragment.
 */
package com.brilatix.modules.locallogger.abtests.router

import com.brilatix.modules.locallogger.abtests.contract.AbTestsLoggerContract
import com.brilatix.modules.locallogger.abtests.view.AbTestsLoggerFragment

import javax.inject.Inject

class AbTestsLoggerRouter @Inject constructor(
    fragment: AbTestsLoggerFragment
): AbTestsLoggerContract.Router
