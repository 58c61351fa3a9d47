/*
 * Stub FeatureRoute that takes TestArgs at the url "testRouteWithArgs"; RouterWithInlineFun
 * returns it, and it gives the shared stub screen.
 */
package com.dorralio.nxtenterprise.routing

import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

class TestRouteWithArgs : FeatureRoute<TestArgs>("testRouteWithArgs") {
    override suspend fun getScreen(): Screen<*, *> = getTestScreen()

    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {}
}
