/*
 * Predicate that is true only for traits of type "NATIVE" whose route is the mobile access route.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.ModuleRoutes

private object UtilityButtonFilter : (TraitEntity) -> Boolean {
    override fun invoke(entity: TraitEntity) = entity.type == "NATIVE" && entity.route == ModuleRoutes.MOBILE_ACCESS.routeName
}
