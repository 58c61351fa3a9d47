/*
 * Collects theme resources from a flow and, for each successful one, has the presenter apply that
 * theme on the main context.
 */
package com.brilatix.modules.splash.v2.presenter

import androidx.core.content.ContextCompat

import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.theme.ThemeEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class BackgroundImageCollector(
    private val presenter: SplashV2Presenter,
    private val scope: CoroutineScope
) : FlowCollector<Resource<ThemeEntity>> {
    override suspend fun emit(value: Resource<ThemeEntity>) {
        val status = value.status
        // Statuses other than SUCCESS are dropped, so the view keeps its current theme until a
        // successful emission arrives.
        if (status == Status.SUCCESS) {
            val color = ContextCompat.getColor(presenter.context, R.color.white)
            presenter.withMainContext {
                presenter.applyBackgroundTheme(value, color)
            }
        }
    }
}
