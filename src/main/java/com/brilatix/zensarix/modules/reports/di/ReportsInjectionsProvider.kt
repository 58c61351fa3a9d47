/*
 * Exposes the factory that builds a ReportsComponent from a fragment.
 */
package com.brilatix.zensarix.modules.reports.di

interface ReportsInjectionsProvider {
    fun reportsComponentFactory(): ReportsComponent.Factory
}
