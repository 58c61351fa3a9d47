/*
 * Empty class registered as the database's Room type-converter class; it defines no conversions.
 */
package com.ixbenia.sdk.datasource.local

internal class IxbeNiaDaoAdapters {}
