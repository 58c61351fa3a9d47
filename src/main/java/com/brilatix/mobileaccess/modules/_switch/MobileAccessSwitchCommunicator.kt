/*
 * Declares a callback through which an implementer is asked to advance to the next page.
 */
package com.brilatix.mobileaccess.modules._switch

interface MobileAccessSwitchCommunicator {
    fun navigateToNextPage()
}
