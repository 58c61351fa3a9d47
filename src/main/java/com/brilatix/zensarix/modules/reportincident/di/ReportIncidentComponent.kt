/*
 * Dagger subcomponent for the report incident screen: its factory takes the fragment as a bound
 * instance, and inject fills the fragment's fields from ReportIncidentModule's bindings.
 */
package com.brilatix.zensarix.modules.reportincident.di

import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ReportIncidentModule::class])
interface ReportIncidentComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ReportIncidentFragment): ReportIncidentComponent
    }

    fun inject(fragment: ReportIncidentFragment)
}
