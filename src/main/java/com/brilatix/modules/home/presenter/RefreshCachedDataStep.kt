/*
 * Forwards content to presenter.getUpdateCacheSecondStep and returns its result unchanged, typed
 * as Any?.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.modules.home.contract.HomeScreenContentData

internal class RefreshCachedDataStep(private val presenter: HomePresenter) {
    suspend operator fun invoke(content: HomeScreenContentData): Any? {
        return presenter.getUpdateCacheSecondStep(content)
    }
}
