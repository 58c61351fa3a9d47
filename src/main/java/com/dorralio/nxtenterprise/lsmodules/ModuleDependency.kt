/*
 * Base type for dependencies that carry a fixed user id.
 */
package com.dorralio.nxtenterprise.lsmodules

abstract class ModuleDependency(val userId: String)
