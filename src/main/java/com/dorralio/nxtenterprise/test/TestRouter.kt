/*
 * Builds a Router that knows exactly one url for tests. A route whose url equals it yields a
 * FeatureRoute with no arguments that produces a TestScreen, and any other route yields null.
 */
package com.dorralio.nxtenterprise.test

import com.dorralio.annotations.NoArgs
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.routing.Route
import com.dorralio.nxtenterprise.routing.Router
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

class TestRouter {
    companion object {
        fun generateRouter(url: String): Router {
            return object : Router() {
                override fun getFeatureRoute(route: Route, args: Any?): FeatureRoute<*>? {
                    // Only the route's url is compared; args are ignored.
                    return when (route.url) {
                        url -> object : FeatureRoute<NoArgs>(url) {
                            // Does nothing on start, so opening this route runs no activity setup.
                            override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {

                            }

                            // Each call builds a fresh TestScreen, TestVM and TestModel, passing
                            // the url along.
                            override suspend fun getScreen(): TestScreen = TestScreen(TestVM(TestScreen.TestModel()), url)
                        }
                        else -> null
                    }
                }
            }
        }
    }
}
