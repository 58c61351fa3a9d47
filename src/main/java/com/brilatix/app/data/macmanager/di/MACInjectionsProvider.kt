/*
 * Declares one accessor through which a component exposes its MACRepository binding.
 */
package com.brilatix.app.data.macmanager.di

import com.brilatix.services.MACRepository

interface MACInjectionsProvider {
    fun getMacRepository(): MACRepository
}
