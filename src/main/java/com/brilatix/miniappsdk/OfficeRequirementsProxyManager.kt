/*
 * Declares the office requirements contract, which has no members.
 */
package com.brilatix.miniappsdk

interface OfficeRequirementsProxyManager {
}
