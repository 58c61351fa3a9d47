/*
 * Router for the policy details screen; it receives the fragment by injection but declares no
 * members of its own.
 */
package com.brilatix.modules.officecapacitynative.policies.router

import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import javax.inject.Inject

class GarvaRelPoliciesRouter @Inject constructor(
     fragment: GarvaRelPoliciesFragment
) : GarvaRelPoliciesContract.Router
