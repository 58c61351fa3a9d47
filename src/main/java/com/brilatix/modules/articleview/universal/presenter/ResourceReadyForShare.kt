/*
 * A resource is ready to share once it holds data and is not loading.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

private fun Resource<*>.isReadyForShare() = data != null && status != Status.LOADING
