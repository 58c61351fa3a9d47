package com.brilatix.sso.gecko.di

import dagger.Module

/**
 * The Gecko-engine SSO screen's module in the application graph. The screen builds what it needs
 * itself (it has no presenter of its own), so the module binds nothing.
 */
@Module
abstract class SsoGeckoWebViewModule
