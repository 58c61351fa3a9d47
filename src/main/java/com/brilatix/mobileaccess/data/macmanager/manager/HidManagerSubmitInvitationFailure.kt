/*
 * When an invitation submission fails, shows the loading indicator, attaches the contact-us
 * listener and reports the error; a null view only reports it.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

internal fun HidManager.handleSubmitInvitationFailure(
    view: MobileAccessParentContract.View?,
    throwable: Throwable
) {
    view?.setLoadingVisible(isVisible = true)
    view?.setContactUsFlowListener(contactUsFlowListener)
    logError(throwable.message.toString(), throwable)
}
