package com.brilatix.modules.locallogger.details.router

import com.brilatix.modules.locallogger.details.contract.LocalLoggerDetailsContract
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment
import javax.inject.Inject

/**
 * Holds the details fragment supplied through the component factory.
 */
class LocalLoggerDetailsRouter @Inject constructor(
    private val fragment: LocalLoggerDetailsFragment
) : LocalLoggerDetailsContract.Router
