/*
 * Router with no navigation; it receives the dialog bound by the subcomponent factory but keeps no
 * reference to it.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.router

import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import javax.inject.Inject

class CredentialAddedRouter @Inject constructor(
    fragment: CredentialAddedDialog
) : CredentialAddedContract.Router
