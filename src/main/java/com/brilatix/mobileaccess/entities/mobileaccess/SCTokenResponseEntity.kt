/*
 * Top level of the token reply, wrapping an optional SCDataEntity.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class SCTokenResponseEntity(
    val dataEntity: SCDataEntity?
) : Serializable
