/*
 * Casts the untyped value to Resource, then tests for LOADING; a null or non-Resource value
 * throws.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

private fun isLoading(value: Any?) = (value as Resource<*>).status == Status.LOADING
