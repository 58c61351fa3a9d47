/*
 * One page of companies, with totals and paging details for the following pages.
 */
package com.brilatix.ixletra.entities.company

import java.io.Serializable

data class CompaniesResponseEntity(
    val companies: List<CompanyEntity>?,
    val total: Int?,
    val count: Int?,
    val paging: PagingEntity?
) : Serializable
