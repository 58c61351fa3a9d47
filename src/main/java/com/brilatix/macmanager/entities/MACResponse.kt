/*
 * Pairs a response type with one key-value parameter whose value is untyped.
 */
package com.brilatix.macmanager.entities

data class MACResponse(val type: MACResponseType, val params: Pair<String, Any>)
