/*
 * Applies the splash screen's background theme, using the theme from preloaded home data when one
 * is present or else observing the theme of the building loaded from the buildings repository.
 * Each SUCCESS emission goes to the view, each ERROR emission clears the background theme, and any
 * thrown failure is logged and clears the theme on the main context.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal class LoadBackgroundImageAction(
    private val presenter: SplashV2Presenter,
    private val data: PreloadedHomeData?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val default = presenter.buildingsPublicRepository.loadBuildingDetails()
            // A preloaded theme is used as is; otherwise the building's theme is observed
            val flow: Flow<Resource<ThemeEntity?>> = if (data != null && data.theme != null) {
                flowOf(Resource.success(data.theme))
            } else {
                // A null building uuid is passed on as an empty string.
                presenter.themeRepository.observeTheme(default.uuid.orEmpty())
            }

            // Collecting suspends this call while the flow emits; the preloaded single-value flow
            // ends after one emission.
            flow
                .collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> presenter.view?.applyTheme(resource.data)
                        Status.ERROR -> presenter.clearBackgroundTheme()
                        else -> {}
                    }
                }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load theme")
            presenter.withMainContext {
                presenter.clearBackgroundTheme()
            }
        }
    }
}
