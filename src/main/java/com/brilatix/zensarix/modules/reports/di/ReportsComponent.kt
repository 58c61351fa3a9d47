/*
 * Dagger subcomponent for the reports screen, built from ReportsModule.
 */
package com.brilatix.zensarix.modules.reports.di

import com.brilatix.zensarix.modules.reports.view.ReportsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ReportsModule::class])
interface ReportsComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * The fragment passed here becomes injectable, which is how ReportsRouter receives it.
         */
        fun create(@BindsInstance reportsFragment: ReportsFragment): ReportsComponent
    }

    fun inject(fragment: ReportsFragment)
}
