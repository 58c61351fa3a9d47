/*
 * Collects the amenity flow for one uuid and, for each emission, switches to the main context to
 * hide the loading state and have the router open the amenity detail screen. Any failure during
 * collection is logged, and then the loading state is hidden with no navigation.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.entities.amenities.AmenityEntity
import timber.log.Timber

/**
 * Loads the amenity details: hides the loading state and forwards each emitted entity to the view,
 * or only hides the loading state when loading fails.
 */
class AmenityDetailsLoader(
    private val presenter: UniversalArticleViewPresenter,
    private val amenityUuid: String
) {

    suspend fun run() {
        try {
            presenter.amenitiesRepository.getAmenityByUuid(amenityUuid).collect { amenity ->
                presenter.withMainContext {
                    presenter.view?.hideLoading()
                    // The rebuilt entity keeps the uuid, name, description, image url and alt
                    // text, and passes null for the seven fields in between.
                    presenter.router.openAmenityDetail(
                        AmenityEntity(
                            amenity.uuid,
                            amenity.name,
                            amenity.description,
                            amenity.image_url,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            amenity.imageAltText
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Catching Throwable here also catches cancellation of the collecting coroutine.
            Timber.d(throwable, "Unable to load the amenity with uuid $amenityUuid")
            presenter.withMainContext {
                presenter.view?.hideLoading()
            }
        }
    }
}
