/*
 * Treats the value as a Resource and checks its LOADING status; other types throw.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

private fun isLoading(value: Any?) = (value as Resource<*>).status == Status.LOADING
