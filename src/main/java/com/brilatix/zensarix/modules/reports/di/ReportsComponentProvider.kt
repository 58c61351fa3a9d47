/*
 * Supplies a ReportsComponent for a fragment; ReportsFragment casts its application context to
 * this type.
 */
package com.brilatix.zensarix.modules.reports.di

import com.brilatix.zensarix.modules.reports.view.ReportsFragment

interface ReportsComponentProvider {

    fun provideReportsComponent(fragment: ReportsFragment): ReportsComponent
}
