/*
 * Lets a host build the report incident subcomponent for a given fragment.
 */
package com.brilatix.zensarix.modules.reportincident.di

import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment

interface ReportIncidentComponentProvider {

    fun provideReportIncidentComponent(fragment: ReportIncidentFragment): ReportIncidentComponent
}
