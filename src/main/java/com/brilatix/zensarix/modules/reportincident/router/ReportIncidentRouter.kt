/*
 * Holds the report-incident fragment, which reaches itself back through this router to start the
 * tip activity.
 */
package com.brilatix.zensarix.modules.reportincident.router

import com.brilatix.zensarix.modules.reportincident.contract.ReportIncidentContract.Router
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import javax.inject.Inject

class ReportIncidentRouter @Inject constructor(
    val fragment: ReportIncidentFragment): Router {
}
