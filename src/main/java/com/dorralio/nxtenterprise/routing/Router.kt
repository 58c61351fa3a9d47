package com.dorralio.nxtenterprise.routing

/**
 * This abstract Router class can be used to define custom Routers for managing
 * the resolving of routes and their optional args.
 *
 * Register your custom Routers to the RouteManager.
 */
abstract class Router {
    /**
     * Return null when the route is not handled, so the next registered router is tried.
     */
    abstract fun getFeatureRoute(route: Route, args: Any?): FeatureRoute<*>?
}
