/*
 * Receives Branch deep-link JSON data, or a BranchError that may be null.
 */
package com.brilatix.modules.main

import io.branch.referral.BranchError
import org.json.JSONObject

interface DeepLinkHandler {

    fun onDeepLinkData(branchJsonData: JSONObject)

    fun onDeepLinkError(error: BranchError?)
}
