package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.services.BuildingsPublicRepository
import io.branch.referral.BranchError
import java.util.NoSuchElementException
import timber.log.Timber

class SplashV2Presenter(
    dataCacheModule: DataCacheModule
) : CommonPresenter(
    dataCacheModule = dataCacheModule
) {

    private var segmentData: SegmentData? = null

    lateinit var buildingsPublicRepository: BuildingsPublicRepository

    private suspend fun checkCanHideDefaultSplashImage(onHideDefaultSplashImageChecked: (Boolean) -> Unit) =
        try {
            val building = getPrimaryBuilding()
            val isCached = try {
                isCacheAvailable(building.uuid ?: "")
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to check cache status")
                // Treat the cache as available so the default splash image is kept
                true
            }
            withDispatcher {
                // The callback receives true only when no cache exists for the building, so the
                // default splash image is hidden only then.
                onHideDefaultSplashImageChecked(!isCached)
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to check if can hide default splash img")
            // Any other failure keeps the default splash image.
            withDispatcher {
                onHideDefaultSplashImageChecked(false)
            }
        }

    private suspend fun getPrimaryBuilding() = try {
        buildingsPublicRepository.loadPublicBuildings()
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to get primary building")
        // A failed load yields an empty BuildingEntity instead of throwing, so the caller goes on
        // to check the cache rather than reaching its own catch.
        BuildingEntity()
    }

    private suspend fun getSegmentInfo(segmentData: SegmentData?, startWasLaunched: Boolean) =
        try {
            val newSegmentData = cacheSegmentData(segmentData, startWasLaunched)
            withDispatcher {
                // The field is updated only on success; the failure path leaves it untouched.
                this@SplashV2Presenter.segmentData = newSegmentData
                showHomeData(
                    newSegmentData.userInfoEntity,
                    newSegmentData.defaultBuildingEntity,
                    newSegmentData.buildings
                ) {
                    onStartLoaded(startWasLaunched)
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to get segment info")
            withDispatcher {
                // Falls back to the data passed in, which may be null in every field.
                showHomeData(
                    segmentData?.userInfoEntity,
                    segmentData?.defaultBuildingEntity,
                    segmentData?.buildings
                ) {
                    // Both paths call onStartLoaded, so startup continues even when loading fails.
                    onStartLoaded(startWasLaunched)
                }
            }
        }

    private class MissingBuildingUuidError(private val error: BranchError?) {
        /**
         * Returning Nothing lets a call stand on the right of an elvis operator.
         */
        operator fun invoke(): Nothing =
            throw NoSuchElementException("Building UUID is empty, branch error = ${error?.a}")
    }

    class SegmentData(
        val userInfoEntity: UserInfoEntity?,
        val buildings: List<BuildingEntity>?,
        val defaultBuildingEntity: BuildingEntity?,
        val arePaymentsAndCompanyLoadedFromCache: Boolean,
        val areBuildingsAndUserLoadedFromCache: Boolean
    )

}
