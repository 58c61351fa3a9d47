package com.dorralio.nxtenterprise.routing

/**
 * Basic route used by our parser router. New Router implementations can use
 * their own class to create a route. Use for routes with no args.
 *
 * @property url -- to resolve a router for
 */
data class Route (val url: String) {
    /**
     * Appends hashCode, which for this data class depends only on url.
     */
    override fun toString(): String = url + hashCode()
}
