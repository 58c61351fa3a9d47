/*
 * Singleton used as the default argsClass of the Route annotation.
 */
package com.dorralio.annotations

object NoArgs
