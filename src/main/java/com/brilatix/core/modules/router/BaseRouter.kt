package com.brilatix.core.modules.router

/**
 * The router side of every screen contract.
 */
interface BaseRouter {
    /**
     * Closes the screen; routers that own a closable screen override it.
     */
    fun finish() {}
}
