/*
 * Holds one snapshot of everything the home screen loads, each source wrapped in a Resource that
 * carries its loading, success or error state with the data. Every field starts as
 * Resource.loading(null), so a default instance means nothing has arrived yet.
 */
package com.brilatix.modules.home.contract

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity

/**
 * The out projections let a list field take a Resource of any List subtype, such as
 * Resource<ArrayList<TraitEntity>>, which is then read only as a List.
 */
data class HomeScreenContentData(
    val buildings: Resource<List<BuildingEntity>> = Resource.loading(null),
    val userInfo: Resource<UserInfoEntity> = Resource.loading(null),
    val defaultBuilding: Resource<BuildingEntity> = Resource.loading(null),
    val paymentCards: Resource<out List<PaymentCardEntity>> = Resource.loading(null),
    val company: Resource<CompanyEntity> = Resource.loading(null),
    val theme: Resource<ThemeEntity> = Resource.loading(null),
    val utilityButtons: Resource<out List<TraitEntity>> = Resource.loading(null),
    val homeScreenItems: Resource<out List<CategoryDataEntity>> = Resource.loading(null),
    val promotedArticle: Resource<out List<CategoryInfoEntity>> = Resource.loading(null),
    val spotLightItems: Resource<out List<CategoryDataEntity>> = Resource.loading(null),
)
