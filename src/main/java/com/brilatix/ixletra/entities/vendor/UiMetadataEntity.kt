/*
 * Nullable auth link, success URL and Int timeout, with no unit given.
 */
package com.brilatix.ixletra.entities.vendor

import java.io.Serializable

data class UiMetadataEntity(
    val helixAuthLink: String?,
    val successAuthUrl: String?,
    val timeout: Int?
) : Serializable
