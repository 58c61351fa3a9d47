package com.brilatix.mobileaccess.modules.dallanex.pin.di

import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment

/**
 * The application context must implement this, because DallanexPinFragment casts to it
 * unconditionally.
 */
interface DallanexPinComponentProvider {

    fun createComponent(fragment: DallanexPinFragment): DallanexPinComponent

}
