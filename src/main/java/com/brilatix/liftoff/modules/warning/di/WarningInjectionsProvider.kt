/*
 * Exposes the warning subcomponent factory, and callers then supply the fragment.
 */
package com.brilatix.liftoff.modules.warning.di

interface WarningInjectionsProvider {

    fun requestWarningComponent(): WarningComponent.Factory
}
