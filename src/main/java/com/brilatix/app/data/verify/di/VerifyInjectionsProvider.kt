/*
 * Exposes the verification repository from the dependency graph to callers outside it.
 */
package com.brilatix.app.data.verify.di

import com.brilatix.services.VerifyRepository

interface VerifyInjectionsProvider {
    fun verifyRepository(): VerifyRepository
}
