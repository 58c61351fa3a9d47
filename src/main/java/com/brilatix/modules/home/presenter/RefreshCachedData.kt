/*
 * Chains three cache-update steps, each feeding the next, and hands each resulting home screen
 * data set, with the caller's job, to showCachedContent.
 */
package com.brilatix.modules.home.presenter

import kotlinx.coroutines.flow.flatMapConcat
import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import timber.log.Timber

suspend fun HomePresenter.refreshCachedData(job: Job) {
    try {
        getUpdateCacheFirstStep()
        .flatMapConcat { getUpdateCacheSecondStep(it) }
        .flatMapConcat { getUpdateCacheThirdStep(it) }
        .collect { homeScreenData ->
            Timber.d("Cache updated")
            withMainContext {
                showCachedContent(job, homeScreenData)
            }
        }
    } catch (t: Throwable) {
        // Failure anywhere in the chain or collector cancels the passed job and shows a warning
        // banner.
        Timber.d(t, "unable to update cache")
        withMainContext {
            job.cancel()
            view?.showCacheBanner(UpdateCachedDataStatus.WARNING)
        }
    }
}
