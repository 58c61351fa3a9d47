/*
 * Fetches the acceptance list from welteLinRepository as a suspending presenter extension.
 */
package com.brilatix.modules.profile.v2.presenter

internal suspend fun ProfileV2Presenter.loadAcceptances() = welteLinRepository.getAcceptances()
