/*
 * Loads localized strings by key, singly or in batch, and returns results through callbacks.
 */
package com.brilatix.core.services

interface LocalizedStringsProvider {

    fun loadString(key: String, callback: (localizedString: String) -> Unit)
    fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit)

}
