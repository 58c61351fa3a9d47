/*
 * Marker interface with no members, implemented by the Openpath cards cache.
 */
package com.norvevik.openpathcontroller

interface OPItemsCache {
}
