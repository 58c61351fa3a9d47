/*
 * Takes the DeepLinkHandler to use once Branch is ready.
 */
package com.brilatix.modules.main

interface MainScreenCommunicator {

    fun onBranchReady(objectListener: DeepLinkHandler)
}
