/*
 * Skip and limit values that ask for one page.
 */
package com.dorralio.nxtenterprise.utils

data class PaginationRequest(val skip: Int, val limit: Int)
