/*
 * Maps a string icon id to an Int resource id, which may be null.
 */
package com.brilatix.core.services

interface GecinaIconsProvider {
    fun getIconResId(id: String): Int?
}
