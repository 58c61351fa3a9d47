/*
 * Supplies the haptic samples screen's contract router through Dagger constructor injection; the
 * class declares no members of its own.
 */
package com.brilatix.modules.locallogger.haptic.router

import com.brilatix.modules.locallogger.haptic.contract.HapticSamplesContract
import com.brilatix.modules.locallogger.haptic.view.HapticSamplesFragment
import javax.inject.Inject

class HapticSamplesRouter @Inject constructor(
    fragment: HapticSamplesFragment
) : HapticSamplesContract.Router
