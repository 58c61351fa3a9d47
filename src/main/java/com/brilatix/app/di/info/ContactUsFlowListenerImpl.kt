/*
 * Injectable ContactUsFlowListener that only holds a Context and adds no behaviour.
 */
package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.core.di.ContactUsFlowListener
import javax.inject.Inject

class ContactUsFlowListenerImpl @Inject constructor(
    internal val context: Context
) : ContactUsFlowListener {

}
