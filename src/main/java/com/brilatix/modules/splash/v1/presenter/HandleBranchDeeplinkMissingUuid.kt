/*
 * Builds the failure raised when a Branch link yields no building UUID, carrying the Branch error
 * message.
 */
package com.brilatix.modules.splash.v1.presenter

import io.branch.referral.BranchError
import java.util.NoSuchElementException

internal fun throwMissingBuildingUuid(error: BranchError?): Nothing =
    throw NoSuchElementException("Building UUID is empty, branch error = ${error?.message}")
