/*
 * Builds a RequestAccessComponent for a fragment. RequestAccessFragment casts its application
 * context to this interface to get its component.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment

interface MobileRequestAccessComponentProvider {

    fun createComponent(fragment: RequestAccessFragment): RequestAccessComponent
}
