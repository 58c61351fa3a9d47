/*
 * Returns true while the user info resource is loading or carries null data, whatever its payload
 * type.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

class UserInfoLoadingFilter : suspend (Resource<*>) -> Boolean {
    override suspend operator fun invoke(
        userInfoResource: Resource<*>,
    ) = userInfoResource.status == Status.LOADING || userInfoResource.data == null

}
