/*
 * Request-access router with no behaviour. It accepts the fragment only as a constructor parameter
 * and does not store it.
 */
package com.brilatix.mobileaccess.modules.requestaccess.router

import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import javax.inject.Inject

class RequestAccessRouter @Inject constructor(
    fragment: RequestAccessFragment
): RequestAccessContract.Router
