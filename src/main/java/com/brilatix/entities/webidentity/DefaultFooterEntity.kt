/*
 * Serializable footer setting carrying one nullable flag for showing on load.
 */
package com.brilatix.entities.webidentity

import java.io.Serializable

data class DefaultFooterEntity(
    val showOnLoad: Boolean?
) : Serializable
