/*
 * Subclass of TestRoute that keeps its url and adds one nullable string field.
 */
package com.dorralio.nxtenterprise.routing

class InheritedTestRoute(quux: Int, bar: String) : TestRoute(quux, bar) {
    var why: String? = null
}
