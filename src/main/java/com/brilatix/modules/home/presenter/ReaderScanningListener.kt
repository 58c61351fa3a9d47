/*
 * Declares a MACResponseListener with no members of its own, passed when scanning starts.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.macmanager.data.MACResponseListener

class ReaderScanningListener : MACResponseListener
