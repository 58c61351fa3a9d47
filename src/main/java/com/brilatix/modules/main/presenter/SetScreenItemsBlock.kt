/*
 * Decides which building, if any, backs the secondary content item. It reuses the building already
 * held in the shared Ref. Otherwise it loads the building details and keeps them only if the
 * secondary content has a non-blank name and its category returns items. The Ref's final value is
 * handed to addSecondaryContentItem on the main context.
 */
package com.brilatix.modules.main.presenter

import android.os.Bundle
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class SetScreenItemsBlock (
    private val bundle: Bundle?,
    private val presenter: MainPresenter,
    private val building: Ref.ObjectRef<BuildingEntity?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A building already set in the Ref skips all loading, so a retained result is never
        // rechecked.
        if (building.element == null) {
            try {
                building.element = presenter.buildingsPublicRepository.loadBuildingDetails()
                    .takeIf {
                        // A null secondaryContent or name counts as blank, so takeIf yields null.
                        it.secondaryContent?.name?.isNotBlank() ?: false
                    }

                building.element?.uuid?.let {
                    // The items are only checked for emptiness and are not passed on.
                    val items = presenter.homeScreenContentRepository.loadCategoryItems(
                        it,
                        CategoryTypeEntity.SecondaryContent,
                        10,
                        0,
                        4,
                        0
                    )
                    // A null or empty list clears the Ref, so no secondary item is added for this
                    // building.
                    if (items == null || items.isEmpty()) {
                        building.element = null
                    }
                }
            } catch (exception: Throwable) {
                Timber.d(exception, "Unable to load secondary home content " )
                // Clearing here keeps a building that failed its item check from being passed on.
                building.element = null
            }
        }
        presenter.withMainContext {
            // This call runs even when the Ref holds null.
            presenter.addSecondaryContentItem(bundle, building.element)
        }
    }
}
