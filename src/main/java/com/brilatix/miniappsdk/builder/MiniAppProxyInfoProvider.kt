/*
 * Declares a provider contract with no members; implementers supply nothing.
 */
package com.brilatix.miniappsdk.builder

interface MiniAppProxyInfoProvider {
}
