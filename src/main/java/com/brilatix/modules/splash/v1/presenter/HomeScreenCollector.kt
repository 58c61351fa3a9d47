package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted value to onResult once per emission, going through the presenter rather
 * than calling it directly.
 */
private class HomeScreenCollector(
    private val presenter: SplashV1Presenter,
    private val scope: CoroutineScope,
    private val onResult: (SplashV1Presenter.HomeScreenData) -> Unit,
) : FlowCollector<SplashV1Presenter.HomeScreenData> {

    override suspend fun emit(value: SplashV1Presenter.HomeScreenData) {
        // Hands the data to the callback within the presenter's coroutine context
        presenter.run { onResult(value) }
    }
}
