package com.brilatix.zensarix.modules.parent

/**
 * Implemented by ZensarixParentFragment, which hands the request to its presenter.
 */
interface ZensarixParentCallback {

    /**
     * Opens the report incident screen
     */
    fun openReportIncident()

}
