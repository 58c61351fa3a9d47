/*
 * Groups optional fonts for header, title and body text, all initially null.
 */
package com.brilatix.entities.theme

import java.io.Serializable

data class FontsHolderEntity(
    var header: FontEntity? = null,
    var title: FontEntity? = null,
    var body: FontEntity? = null,
) : Serializable
