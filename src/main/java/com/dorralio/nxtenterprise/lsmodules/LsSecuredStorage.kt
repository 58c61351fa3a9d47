package com.dorralio.nxtenterprise.lsmodules

/**
 *  [LsSecuredStorage] is an interface to handle and keep track of sensitive storage entries.
 */
interface LsSecuredStorage : LsStorage {
    /**
     * These only delegate to the LsStorage defaults, so an implementation keeps that behaviour
     * unless it overrides them.
     */
    override suspend fun retrieveBool(key: String): Boolean? = super.retrieveBool(key)
    override fun saveBool(key: String, value: Boolean) {
        super.saveBool(key, value)
    }
}
