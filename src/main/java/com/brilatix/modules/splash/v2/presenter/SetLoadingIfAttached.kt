package com.brilatix.modules.splash.v2.presenter

/**
 * Sets the loading state of the view when it is attached.
 *
 * @param forceLoad passed on to the view
 */
internal fun setLoadingIfAttached(presenter: SplashV2Presenter, forceLoad: Boolean): Unit? = presenter.view?.setLoading(forceLoad)
