/*
 * Builds a DallanexCardComponent for the given fragment, with no dependency on how the parent
 * graph is set up.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.di

import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment

interface DallanexCardComponentProvider {
    fun createComponent(fragment: DallanexCardFragment): DallanexCardComponent
}
