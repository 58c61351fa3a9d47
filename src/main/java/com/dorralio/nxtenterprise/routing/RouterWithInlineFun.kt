/*
 * Router that returns a new TestRouteWithArgs only for the url "testRouteWithArgs" and only when
 * the given predicate accepts the args; any other route gives null.
 */
package com.dorralio.nxtenterprise.routing

class RouterWithInlineFun(val inlineFun: Any?.() -> Boolean): Router() {
    override fun getFeatureRoute(route: Route, args: Any?): FeatureRoute<*>? {
        // The && short-circuits, so the predicate runs only when the url matches.
        return if (
            "testRouteWithArgs" == route.url &&
            args.inlineFun()
        ) {
            TestRouteWithArgs()
        } else {
            null
        }
    }
}
