/*
 * Carries the optional CardStatus state inside a card status reply.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.macmanager.entities.CardStatus

import java.io.Serializable

data class DataEntity(val state: CardStatus?) : Serializable
