/*
 * Tags a class with a route url and optional argsClass, kept only in source.
 */
package com.dorralio.annotations

import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Route(val url:String, val argsClass: KClass<*> = NoArgs::class)
