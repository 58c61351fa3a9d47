/*
 * Routing for the invitation-code screen, built by injection from the fragment, which it receives
 * but does not store.
 */
package com.brilatix.mobileaccess.modules.invitationcode.router

import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import javax.inject.Inject

class InvitationCodeRouter @Inject constructor(
    fragment: InvitationCodeFragment
) : InvitationCodeContract.Router
