// The data provider's callbacks (missing from the tree; written from EligibilityResponseListener, its
// caller): the device-eligibility answer, with the server's status or the failure.
package com.selbevia.origo.network.provider

import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.network.model.StatusModel

class OrigoDataProvider private constructor() {
    interface OrigoDeviceEligibilityCallback {
        fun onEligibilityResult(errorCode: OrigoMobileKeysApiErrorCode, status: StatusModel? = null, failure: String? = null)
    }
}
