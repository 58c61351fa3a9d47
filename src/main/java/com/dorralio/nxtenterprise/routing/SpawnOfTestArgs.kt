/*
 * Subclass of TestArgs, so it passes is-checks written against TestArgs.
 */
package com.dorralio.nxtenterprise.routing

class SpawnOfTestArgs(testArg: String) : TestArgs(testArg)
