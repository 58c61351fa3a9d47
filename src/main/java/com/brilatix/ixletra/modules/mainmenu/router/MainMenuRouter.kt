/*
 * Main menu router that holds the injected fragment and declares no navigation of its own.
 */
package com.brilatix.ixletra.modules.mainmenu.router

import com.brilatix.ixletra.modules.mainmenu.contract.MainMenuContract
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment
import javax.inject.Inject

class MainMenuRouter @Inject constructor(internal val fragment: MainMenuFragment) :
    MainMenuContract.Router {

}
