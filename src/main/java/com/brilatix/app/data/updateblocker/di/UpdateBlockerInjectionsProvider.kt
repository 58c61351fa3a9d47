/*
 * Accessor that hands out the UpdateBlockerRepository to whoever holds this provider.
 */
package com.brilatix.app.data.updateblocker.di

import com.brilatix.services.UpdateBlockerRepository

interface UpdateBlockerInjectionsProvider {
    fun getUpdateBlockerRepository(): UpdateBlockerRepository
}
