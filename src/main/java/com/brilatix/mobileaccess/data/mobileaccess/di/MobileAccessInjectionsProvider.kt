/*
 * Exposes the concrete MobileAccessRepositoryImpl, so callers get it without going through the
 * MobileAccessRepository binding.
 */
package com.brilatix.mobileaccess.data.mobileaccess.di

import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl

interface MobileAccessInjectionsProvider {
    fun mobileAccessRepository(): MobileAccessRepositoryImpl
}
