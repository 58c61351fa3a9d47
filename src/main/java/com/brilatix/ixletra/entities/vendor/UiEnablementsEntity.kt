/*
 * Three nullable Boolean toggles, so each may be true, false or absent.
 */
package com.brilatix.ixletra.entities.vendor

import java.io.Serializable

data class UiEnablementsEntity(
    val showNotes: Boolean?,
    val useSubtotalForRedemptions: Boolean?,
    val showReadinessEstimate: Boolean?,
) : Serializable
