/*
 * Binds LogoutHandlerImpl as LogoutHandler, so the MainActivity graph supplies that implementation
 * wherever a LogoutHandler is requested.
 */
package com.brilatix.modules.main.di

import com.brilatix.modules.main.unauthorization.LogoutHandler
import com.brilatix.modules.main.unauthorization.LogoutHandlerImpl
import dagger.Binds
import dagger.Module

@Module
abstract class MainActivityModule {

    @Binds
    abstract fun bindLogoutHandler(handler: LogoutHandlerImpl): LogoutHandler
}
