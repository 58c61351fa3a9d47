/*
 * Implements the route info router contract with no members; the constructor's fragment parameter
 * is not kept as a property.
 */
package com.brilatix.modules.shuttle.routeinfo.router

import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment
import javax.inject.Inject

class RouteInfoRouter @Inject constructor(fragment: RouteInfoFragment) : RouteInfoContract.Router
