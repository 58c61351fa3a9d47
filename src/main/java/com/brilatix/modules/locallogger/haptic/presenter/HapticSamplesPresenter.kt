/*
 * Shows the device-supported subset of HapticFeedbackEffects. bindView stores the view only when
 * it implements HapticSamplesContract.View, onViewCreated pushes the filtered list to it, and
 * unbindView clears it. bindView must run before onViewCreated, or nothing is shown.
 */
package com.brilatix.modules.locallogger.haptic.presenter

import android.os.Build
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.HapticEngine
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.locallogger.haptic.adapter.HapticFeedbackEffects
import com.brilatix.modules.locallogger.haptic.contract.HapticSamplesContract
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class HapticSamplesPresenter @Inject constructor(
    private val router: HapticSamplesContract.Router,
    internal val hapticEngine: HapticEngine,
    private val trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    HapticSamplesContract.Presenter {

    private var view: HapticSamplesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast yields null for any view that does not implement the contract, so later
        // calls quietly do nothing.
        this.view = view as? HapticSamplesContract.View
    }

    override fun onViewCreated() {
        view?.let { view ->
            view.showEffects(
                HapticFeedbackEffects.values().filter { it.minApiLevel <= Build.VERSION.SDK_INT }
                    .toCollection(ArrayList())
            )
        }
    }

    override fun unbindView() {
        // After this, onViewCreated does nothing until a new view is bound.
        this.view = null
    }
}
