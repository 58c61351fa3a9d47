/*
 * Parameterless annotation kept only in source, declared with an empty target list.
 */
package com.dorralio.annotations

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class RouteQuery()
