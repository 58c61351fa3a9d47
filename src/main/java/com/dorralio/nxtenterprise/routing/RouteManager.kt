package com.dorralio.nxtenterprise.routing

import androidx.annotation.VisibleForTesting
import com.dorralio.nxtenterprise.routing.backstack.BackStack
import timber.log.Timber

object RouteManager {

    @VisibleForTesting
    val REGISTERED_ROUTES = mutableListOf<Router>()

    fun clearRoutes() {
        REGISTERED_ROUTES.clear()
    }

    /**
     * This method takes in a route and optional args and returns a
     * FeatureRoute resolved from its registry.
     *
     * @param route -- route object containing the raw url
     * @param args -- optional args that will be used to instantiate a FeatureRoute
     * @return resolved FeatureRoute or null
     */
    fun getFeatureRouteFor(route: Route, args: Any? = null): FeatureRoute<*>? {
        // A url that is already the foreground screen resolves to null before any router is asked.
        if (route.url == BackStack.foregroundScreen?.lsUrl) { return null }
        // Routers are tried in registration order, and the first non-null result wins.
        for (featureRouter in REGISTERED_ROUTES) {
            val result = featureRouter.getFeatureRoute(route, args)
            if (result != null) {
                return result
            }
        }
        // Reached only when every router returned null, including when none are registered.
        Timber.d("Did not find $route These are the registered routes: $REGISTERED_ROUTES")
        return null
    }

    /**
     * Registers the given router to the manager which will manage incoming
     * routes by resolving them against the router.
     *
     * @param router
     */
    fun registerRoute(router: Router) {
        // Duplicates are not rejected, so the same router can be asked twice.
        this.REGISTERED_ROUTES.add(router)
    }
}
