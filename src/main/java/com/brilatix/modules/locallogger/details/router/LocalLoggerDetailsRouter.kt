/*
 * Opens the info sheet for a single log entry, hosted in the details fragment's child fragment
 * manager and tagged with the info fragment's simple class name.
 */
package com.brilatix.modules.locallogger.details.router

import androidx.core.os.bundleOf
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.modules.locallogger.details.contract.LocalLoggerDetailsContract
import com.brilatix.modules.locallogger.info.view.LocalLoggerInfoFragment
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment
import javax.inject.Inject

class LocalLoggerDetailsRouter @Inject constructor(
    private val fragment: LocalLoggerDetailsFragment
) : LocalLoggerDetailsContract.Router {

    /**
     * Shows one entry in the info sheet, with the screen's SDK name for its export.
     */
    fun openLogInfo(loggerEntity: String?, loggerData: LocalLoggerDataEntity) {
        LocalLoggerInfoFragment().apply {
            // The entry is stored under LOCAL_LOGGER_ENTITY and the possibly null SDK name under
            // "local_logger_entity".
            arguments = bundleOf(
                LocalLoggerInfoFragment.LOCAL_LOGGER_ENTITY to loggerData,
                "local_logger_entity" to loggerEntity
            )
        }.show(fragment.childFragmentManager, LocalLoggerInfoFragment::class.java.simpleName)
    }
}
