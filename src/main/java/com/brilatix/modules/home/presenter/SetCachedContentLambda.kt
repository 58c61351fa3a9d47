/*
 * Applies a cached theme and category list to the presenter's view, then rebuilds the utility
 * buttons through the presenter. It also passes a flag telling whether the building UUID appears
 * in a string array resource of partner buildings.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.R
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity

internal class SetCachedContentLambda(
    private val presenter: HomePresenter,
    private val entity: ThemeEntity,
    private val categories: List<CategoryDataEntity>,
    private val traits: List<TraitEntity>,
    private val buildingUuid: String
) {
    suspend operator fun invoke(): Any? {
        presenter.view?.applyTheme(entity)
        presenter.view?.showHomeItems(categories)
        val partnerBuildingUuids = presenter.context.resources.getStringArray(R.array.gecina_buildings_uuids)
        // setUtilityButtons runs even when there is no view, and its result is returned unchanged.
        return presenter.setUtilityButtons(traits, entity, partnerBuildingUuids.contains(buildingUuid))
    }
}
