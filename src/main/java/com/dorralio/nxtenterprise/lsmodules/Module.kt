/*
 * Holds a dependency that init() builds or rebuilds through updateDependency().
 */
package com.dorralio.nxtenterprise.lsmodules

abstract class Module<T> {
    var instance: T? = null

    open fun init() {
        instance = updateDependency()
    }
    abstract fun updateDependency(): T
}
