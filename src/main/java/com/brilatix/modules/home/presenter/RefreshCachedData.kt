package com.brilatix.modules.home.presenter

import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import timber.log.Timber

suspend fun HomePresenter.refreshCachedData(job: Job) {
    // A failure in any step of the chain lands in the catch below. The job is then cancelled and
    // the warning banner shown.
    try {
        getUpdateCacheFirstStep()
        .map { getUpdateCacheSecondStep(it) }
        .map { getUpdateCacheThirdStep(it) }
        .collect { homeScreenData ->
            Timber.d("Cache updated")
            runOnMainThread {
                showCachedContent(job, homeScreenData)
            }
        }
    } catch (t: Throwable) {
        Timber.d(t, "unable to update cache")
        runOnMainThread {
            job.cancel()
            view?.showCacheBanner(UpdateCachedDataStatus.WARNING)
        }
    }
}
