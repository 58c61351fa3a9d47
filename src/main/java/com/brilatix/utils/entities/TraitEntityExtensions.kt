package com.brilatix.utils.entities

import com.brilatix.entities.trait.TraitEntity

/**
 * The utility-button types the home and view-all presenters open, compared ignoring case.
 */
private val VISIBLE_TRAIT_TYPES = listOf("WEBVIEW", "NATIVE", "MICROFRONTEND", "DEEPLINK", "NATIVELINK", "V1_SEE_LIST_TYPE")

/**
 * A trait is visible when a click on it opens something, that is when its type is one the
 * presenters route. Such a click is retried after a connection error instead of being dropped.
 */
fun TraitEntity.isTraitVisible(): Boolean = VISIBLE_TRAIT_TYPES.any { it.equals(type, ignoreCase = true) }
