/*
 * Orders traits ascending by their order field, compared with compareValues.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.entities.trait.TraitEntity

private class UtilityButtonComparator : Comparator<TraitEntity> {
    override fun compare(o1: TraitEntity, o2: TraitEntity) = compareValues(o1.order, o2.order)
}
