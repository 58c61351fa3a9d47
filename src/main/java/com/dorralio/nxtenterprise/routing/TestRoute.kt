/*
 * Stub FeatureRoute for tests with the url pattern "foo/bar:String/baz/quux:Int", two constructor
 * values and two mutable fields that start as null; it returns the shared stub screen.
 */
package com.dorralio.nxtenterprise.routing

import com.dorralio.annotations.NoArgs
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

/**
 * This class is used for Tests.
 *
 * @property quux
 * @property bar
 */
open class TestRoute(val quux: Int, val bar: String) : FeatureRoute<NoArgs>(
    "foo/bar:String/baz/quux:Int"
) {
    var what: Int? = null
    var which: String? = null

    override suspend fun getScreen(): Screen<*, *> {
        return getTestScreen()
    }

    /**
     * Empty, so start() only applies the back stack options and runs the callback.
     */
    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {}
}
