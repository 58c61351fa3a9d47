/*
 * Applies a theme to the presenter's view on the main context. A preloaded theme is wrapped as a
 * single success resource. Without one, the theme repository is observed for the building's uuid.
 * Any throwable leads to a null theme being applied instead.
 */
package com.brilatix.modules.splash.v1.presenter

import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.PreloadedHomeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal class BackgroundImageLoader(
    private val presenter: SplashV1Presenter,
    private val data: PreloadedHomeData?
) {
    suspend fun CoroutineScope.loadBackgroundImage() {
        try {
            // This runs before the preloaded check, so a failure here applies a null theme even
            // when data already holds one.
            val buildingEntity = presenter.buildingsPublicRepository.loadBuildingDetails()
            val preloadedTheme = data?.theme
            val themeFlow = if (preloadedTheme != null) {
                flowOf(preloadedTheme.let(Resource.Companion::success))
            } else {
                // A null building uuid is passed as an empty string.
                presenter.themeRepository.observeTheme(uuid = buildingEntity.uuid ?: "")
            }

            themeFlow.collect { response ->
                if (response.status == Status.SUCCESS) {
                    val themeEntity = response.data
                    ContextCompat.getColor(presenter.context, R.color.white)
                    presenter.withMainContext {
                        presenter.view?.applyTheme(themeEntity)
                    }
                }
            }
        } catch (exception: Throwable) {
            Timber.d(exception, "Unable to load theme")
            presenter.withMainContext {
                presenter.view?.apply {
                    ContextCompat.getColor(presenter.context, R.color.white)
                    applyTheme(null)
                }
            }
        }
    }
}
