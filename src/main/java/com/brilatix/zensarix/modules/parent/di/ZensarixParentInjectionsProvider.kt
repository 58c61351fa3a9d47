package com.brilatix.zensarix.modules.parent.di

/**
 * Exposes the factory that builds a ZensarixParentComponent per fragment.
 */
interface ZensarixParentInjectionsProvider {

    fun zensarixParentComponentFactory(): ZensarixParentComponent.Factory

}
