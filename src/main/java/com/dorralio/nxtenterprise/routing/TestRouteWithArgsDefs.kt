/*
 * Pairs a reified is-check with a router that accepts only TestArgs.
 */
@file:JvmName("TestRouteWithArgsKt")

package com.dorralio.nxtenterprise.routing

inline fun <reified A> typeCheck(args: Any?): Boolean {
    return args is A
}

/**
 * Null args fail the check, because null is not a non-null TestArgs, while a SpawnOfTestArgs
 * passes.
 */
val routerWithInlineFun = RouterWithInlineFun { typeCheck<TestArgs>(this) }
