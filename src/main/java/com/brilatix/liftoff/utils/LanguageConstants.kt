/*
 * Holds localization key strings for the mobile access oops dialog's title, message and back
 * button.
 */
package com.brilatix.liftoff.utils

const val MOBILE_ACCESS_OOPS_DIALOG_TITLE = "mobile_access_oops_dialog_title"
const val MOBILE_ACCESS_OOPS_DIALOG_MESSAGE = "ProxyController_not_set_up_message"
const val MOBILE_ACCESS_OOPS_DIALOG_GO_BACK = "constants_Go_Back"
