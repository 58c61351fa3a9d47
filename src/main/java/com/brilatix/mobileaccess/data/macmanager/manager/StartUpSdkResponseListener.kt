/*
 * Has no body; it only declares that it implements MACResponseListener.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.macmanager.data.MACResponseListener

class StartUpSdkResponseListener : MACResponseListener
