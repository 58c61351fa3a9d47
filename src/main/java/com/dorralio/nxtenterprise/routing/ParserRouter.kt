package com.dorralio.nxtenterprise.routing

import com.dorralio.nxtenterprise.routing.parse.Parser
import com.dorralio.nxtenterprise.routing.parse.splitUrl
import com.dorralio.nxtenterprise.routing.parse.value
import java.lang.ref.WeakReference

/**
 * This method creates our default, custom router. Users can create their own
 * Router class that extends the Router class to handle lookups in the registry.
 *
 * A parser router requires that each parser returns a pair containing the match
 * object and the FeatureRoute.
 */
inline fun <reified T : FeatureRoute<A>, reified A> getParserRouter(parser: Parser<T>): Router = object : Router() {

    override fun getFeatureRoute(route: Route, args: Any?): FeatureRoute<*>? {
        // The parse result must be a Pair whose value is the FeatureRoute. A null result gives a
        // null route.
        @Suppress("UNCHECKED_CAST")
        val featureRoute = (parser.parse(splitUrl(route.url)) as Pair<FeatureRoute<*>, List<String>>?)?.value()
        // With null args, any argsWR already on the route is left as is. Only a weak reference is
        // kept, so the caller must keep args alive.
        if (args != null) {
            if (args !is A) return null
            // Hand the args to the resolved route
            (featureRoute as T?)?.argsWR = WeakReference(args as A)
        }
        return featureRoute
    }
}
