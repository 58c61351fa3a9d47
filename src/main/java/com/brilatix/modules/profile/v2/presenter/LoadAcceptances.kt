/*
 * Fetches the acceptances list from the repository as a suspending presenter extension.
 */
package com.brilatix.modules.profile.v2.presenter

private suspend fun ProfileV2Presenter.loadAcceptances() = welteLinRepository.getAcceptances()
