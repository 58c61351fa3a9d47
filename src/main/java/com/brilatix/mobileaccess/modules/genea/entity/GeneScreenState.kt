/*
 * Names the three displays the Genea screen can be in, matching the view's show methods.
 */
package com.brilatix.mobileaccess.modules.genea.entity

enum class GeneScreenState {
    LOADING_STATE,
    CARD_STATE,
    NOT_COMPATIBLE_STATE
}
