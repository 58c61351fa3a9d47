/*
 * Request body holding a credential id of any type, null by default.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class DeviceAsSetupRequestEntity(
    var credentialId: Any? = null
) : Serializable
