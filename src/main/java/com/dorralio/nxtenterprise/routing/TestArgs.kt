package com.dorralio.nxtenterprise.routing

/**
 * This class is used for Tests.
 *
 * @property testArg
 */
open class TestArgs(val testArg: String)
