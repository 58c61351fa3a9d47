package com.dorralio.nxtenterprise.customviews.textentry

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.dorralio.nxtenterprise.media.LsImageLoader
import com.dorralio.nxtenterprise.media.LsMedia
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * This controller displays media in a grid form and allows you to select
 * the media by click
 */
class MediaSelectController(
    val imageLoader: LsImageLoader,
    val onMediaClicked: (LsMedia?) -> Unit
): PagedListEpoxyController<MediaSelectItem>() {

    /**
     * Limit the models to an even count of at least 8
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        // Trailing models without media are trimmed. The rest is rounded up to an even count, at
        // least 8. Example: if the last media is at index 10, that gives 11 models, rounded up to
        // 12. take never adds models, so a shorter list passes through whole, even if its count is
        // odd.
        if(models.isNotEmpty()) {
            /**
             * Get the index of the last model that has media
             */
            val lastSelectedItemIndex = models.listIterator(models.size).run {
                var selectedIndex : Int? = null

                do {
                    if(!hasPrevious()) break
                    val el = previous()

                    /**
                     * if el has media, we are done and this is the last one with media
                     */
                    val media = (el as? MediaSelectModelViewModel_)?.media()
                    if(media != null) {
                        // After previous(), nextIndex() is the index of the element just returned.
                        selectedIndex = nextIndex()
                    }
                } while(selectedIndex == null)

                selectedIndex
            }

            // the models up to the last one that has media
            val modifiedModels = lastSelectedItemIndex?.let { lastSelectedItemIndex ->
                models.take(lastSelectedItemIndex + 1)
            } ?: listOf()

            super.addModels(
                // Make sure that each page has an even number of items
                models.take(
                    max(
                        8,
                        ceil(modifiedModels.size.toFloat() / 2f).roundToInt() * 2
                    )
                )
            )
        } else {
            // With no models, take always yields an empty list.
            val modifiedModels: List<EpoxyModel<*>> = listOf()
            super.addModels(
                // Make sure that each page has an even number of items
                models.take(
                    max(
                        8,
                        ceil(modifiedModels.size.toFloat() / 2f).roundToInt() * 2
                    )
                )
            )
        }
    }

    override fun buildItemModel(currentPosition: Int, item: MediaSelectItem?): EpoxyModel<*> {
        // An item without media gets a random id, which differs on every build. Each cell spans
        // half the grid, so the grid has two columns.
        return MediaSelectModelViewModel_()
            .id(item?.media?.hashCode() ?: Random.nextInt())
            .imageLoader(imageLoader)
            .media(item?.media)
            .selected(item?.selected ?: false)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
            .video(item?.media?.mediaType == LsMedia.MediaType.Video)
            .onClick {
                // Passes null when the item has no media.
                onMediaClicked(item?.media)
            }
    }

}
