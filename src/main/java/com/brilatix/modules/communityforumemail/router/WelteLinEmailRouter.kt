/*
 * Router contract implementation for the forum email screen, built by injection from its fragment,
 * declaring no members.
 */
package com.brilatix.modules.communityforumemail.router

import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import javax.inject.Inject

class WelteLinEmailRouter @Inject constructor(
    fragment: WelteLinEmailFragment
) : WelteLinEmailContract.Router
