/*
 * Wraps one permission string, which, unlike most fields here, is non-null.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class PermissionEntity(val permission: String) : Serializable
