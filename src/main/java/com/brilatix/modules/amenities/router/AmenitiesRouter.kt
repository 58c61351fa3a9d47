/*
 * Turns a tap on an amenity into navigation by building the details screen for that item and
 * asking the injected amenities fragment to show it, along with the views that take part in the
 * shared-element transition.
 */
package com.brilatix.modules.amenities.router

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.view.AmenitiesFragment
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AmenitiesRouter @Inject constructor(
    private val fragment: AmenitiesFragment,
) : AmenitiesContract.Router {

    override fun openAmenity(
        item: AmenityEntity,
        sharedElementsPair: Map<View, String?>,
    ) {
        // This local shadows the injected field, so the host fragment below has to be reached as
        // this.fragment.
        val fragment = AmenityDetailsFragment.newInstance(item)
        // Entries with a null transition name are dropped, so {card to "a1", icon to null} becomes
        // {card to "a1"}.
        this.fragment.navigateToFragment(fragment, sharedElementsPair.mapNotNull { (view, name) -> name?.let { view to it } }.toMap(), true)
    }
}
