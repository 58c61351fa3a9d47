package com.brilatix.app.data.weltelin.di

import com.brilatix.services.WelteLinRepository

interface WelteLinInjectionsProvider {
    /**
     * Hands out the WelteLinRepository that WelteLinModule binds.
     */
    fun getWelteLinRepository(): WelteLinRepository
}
