package com.dorralio.nxtenterprise.securestorage

/**
 * Modifies a List<T> stored at [key] by performing an operation that removes [itemToRemove] from the stored List.
 *
 * @param key [String] the unique key of the stored list.
 * @param itemToRemove the item to be removed from the list.
 */
suspend fun <T> TypedStorage<List<T>>.removeFromList(key: String, itemToRemove: T) =
    modifyIfExists(key) { it - itemToRemove }
