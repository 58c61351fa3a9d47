/*
 * Thrown by splitUrl for a URL with more than one question mark.
 */
package com.dorralio.nxtenterprise.routing.parse

class BadUrlException(errorString: String): Exception(errorString)
