/*
 * Declares the hand-off the parent screen implements to open the main menu for a company, with or
 * without delivery.
 */
package com.brilatix.ixletra.modules.parent

import com.brilatix.ixletra.entities.company.CompanyEntity

interface IxleTraParentCallback {
    fun openMainMenu(companyEntity: CompanyEntity, isDelivery: Boolean)
}
