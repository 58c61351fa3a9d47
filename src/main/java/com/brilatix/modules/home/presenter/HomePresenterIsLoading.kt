/*
 * Returns true only when the given Resource's status equals Status.LOADING.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

private fun isLoading(value: Resource<*>) = value.status == Status.LOADING
