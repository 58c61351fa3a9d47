/*
 * Exposes the local logger contract's Router, built by injection from the fragment, and declares
 * no members of its own.
 */
package com.brilatix.modules.locallogger.main.router

import com.brilatix.modules.locallogger.main.LocalLoggerFragment
import com.brilatix.modules.locallogger.main.contract.LocalLoggerContract
import javax.inject.Inject

class LocalLoggerRouter @Inject constructor(
    fragment: LocalLoggerFragment
) : LocalLoggerContract.Router
