/*
 * Wraps an optional list of CardEntity items in a serializable container.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.macmanager.entities.CardEntity

import java.io.Serializable

data class CardList(
    val cardList: List<CardEntity>?
) : Serializable
