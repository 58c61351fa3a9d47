/*
 * Lets a component that is given this provider obtain the AuthRepository.
 */
package com.brilatix.app.data.auth.di

import com.brilatix.services.AuthRepository

interface AuthInjectionsProvider {
    fun getAuthRepository(): AuthRepository
}
