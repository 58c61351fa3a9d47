/*
 * Router for the info sheet; the injected fragment is only a constructor parameter, is not kept,
 * and no navigation is defined.
 */
package com.brilatix.modules.locallogger.info.router

import com.brilatix.modules.locallogger.info.contract.LocalLoggerInfoContract
import com.brilatix.modules.locallogger.info.view.LocalLoggerInfoFragment
import javax.inject.Inject

class LocalLoggerInfoRouter @Inject constructor(
        fragment: LocalLoggerInfoFragment
) : LocalLoggerInfoContract.Router {
}
