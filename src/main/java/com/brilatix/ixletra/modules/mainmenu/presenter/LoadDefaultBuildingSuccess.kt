/*
 * Finishes a default-building load by checking for a saved address and hiding the loading
 * indicator.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import app.lorrerix.ProviderApiHelper
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.utils.extensions.toAddressEntity

fun MainMenuPresenter.loadDefaultBuildingSuccess(buildingEntity: BuildingEntity) {
    // The saved address is stored as JSON under "selected_address"; when that key is absent,
    // selectedAddress stays null.
    val selectedAddress = sharedPreferences.getString("selected_address", null)?.let {
        ProviderApiHelper.parseJson(it, AddressEntity::class.java)
    }
    if (selectedAddress == null) {
        buildingEntity.toAddressEntity()
    }
    view?.hideLoading()
}
