package com.brilatix.modules.home.presenter

/**
 * Delegates straight to macManager.observeReadersInRange() and takes its return type.
 */
internal suspend fun HomePresenter.readersInRangeStep() = macManager.observeReadersInRange()
