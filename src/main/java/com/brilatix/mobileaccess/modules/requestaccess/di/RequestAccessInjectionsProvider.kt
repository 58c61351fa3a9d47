/*
 * Exposes the factory used to create a RequestAccessComponent around a fragment instance.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

interface RequestAccessInjectionsProvider {

    fun requestAccessComponentFactory(): RequestAccessComponent.Factory
}
