package com.brilatix.core.di

/**
 * The contact-us flow of the mobile access screens; the app's implementation handles the trigger
 * (the default does nothing).
 */
interface ContactUsFlowListener {
    fun onContactUsFlowTriggered() {}
}
