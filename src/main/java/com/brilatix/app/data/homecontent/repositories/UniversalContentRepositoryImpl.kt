/*
 * Serves one universal content item and a building's list of sanitized tags, drawing on a remote
 * API service and two local DAOs. Content goes through the inherited network-bound resource flow:
 * a remote binder fetches by building and content uuid, and a local binder reads, writes and
 * rebuilds the same response shape from stored rows. loadUniversalContent then turns each resource
 * into a domain entity and keeps its status and error. Tags use a cache-first pattern: stored tags
 * are emitted first and a network refresh rewrites the cache afterwards, and failures on either
 * path become an empty list.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb
import com.brilatix.app.data.homecontent.entities.ClaimableStatus
import com.brilatix.app.data.homecontent.entities.ClaimsDetails
import com.brilatix.app.data.homecontent.entities.CtaType
import com.brilatix.app.data.homecontent.entities.UniversalContent
import com.brilatix.app.data.homecontent.entities.UniversalContentData
import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.app.data.homecontent.entities.UniversalContentResponse
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.app.data.navigation.entities.NavigationOptions
import com.brilatix.app.data.navigation.entities.NavigationType
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao
import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.services.UniversalContentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

/**
 * Takes UniversalContentRequest as the query type and UniversalContentResponse as the type that is
 * both fetched and rebuilt from storage. The service supplies network data, dao holds content rows
 * and their claims details, and sanitizedTagDao holds the tag cache.
 */
class UniversalContentRepositoryImpl @Inject constructor(
    private val service: HomeScreenContentApiService,
    private val dao: UniversalContentDao,
    private val sanitizedTagDao: SanitizedTagDao
) : CoNetworkBoundResource<UniversalContentRequest, UniversalContentResponse>(), UniversalContentRepository {

    /**
     * When the cache holds tags, the subscriber gets exactly that cached list. The network refresh
     * then runs only for its side effect of rewriting the cache, because collect() with no action
     * drops its values. When the cache is empty, the network result itself is emitted and also
     * cached. Any exception left after the inner flows becomes a single empty list, so callers see
     * an empty list instead of an error.
     */
    override suspend fun observeContentTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> {
        // With flatMapLatest, a new emission from the cache flow cancels the inner flow started
        // for the previous one.
        return loadCachedSanitizedTags(buildingUuid).flatMapLatest { cachedTags ->
            if (cachedTags.isNotEmpty()) {
                // onCompletion runs after the single cached list has been emitted, so the returned
                // flow does not complete until the refresh call and its cache write finish.
                flowOf(cachedTags).onCompletion {
                    // refreshes the cached tags after the cached ones were emitted
                    loadSanitizedTags(buildingUuid).collect()
                }
            } else {
                // An empty list here may mean nothing is stored yet or a failed read, because
                // loadCachedSanitizedTags turns errors into an empty list. Either way, the tags
                // are fetched from the network.
                loadSanitizedTags(buildingUuid)
            }
        }.catch { emit(emptyList()) }
    }

    /**
     * loadResource comes from CoNetworkBoundResource and drives the two binders below. Each
     * emitted resource is re-wrapped with the same status. Its payload is the converted content,
     * or null when the response, its data or its content is null.
     */
    override suspend fun loadUniversalContent(request: UniversalContentRequest): Flow<Resource<UniversalContentEntity?>> {
        return loadResource(request).map { resource ->
            val data = resource.data?.data?.content?.toDomainEntity()

            // The when covers every Status value and carries data in all three branches, so a
            // loading or error resource that still holds content delivers it to the caller.
            when (resource.status) {
                Status.SUCCESS -> Resource.success(data)
                Status.LOADING -> Resource.loading(data)
                // The original error object is passed through unchanged next to whatever content
                // could be converted.
                Status.ERROR -> Resource.error(resource.error, data)
            }
        }
    }

    /**
     * Supplies the network side of the resource: each query becomes one getContentByUuid call
     * using both uuids from the request.
     */
    override fun remoteResourceBinder(): CoRemoteResourceBinder<UniversalContentRequest, UniversalContentResponse> =
        object : CoRemoteResourceBinder<UniversalContentRequest, UniversalContentResponse> {
            // The flow produced by emitFlow carries the service's response. Mapping it to the
            // domain type happens in loadUniversalContent and not here.
            override suspend fun getResource(query: UniversalContentRequest) = emitFlow {
                service.getContentByUuid(
                    buildingUuid = query.buildingUuid,
                    contentUuid = query.contentUuid
                )
            }
        }

    /**
     * Supplies the storage side of the resource. It rebuilds a response from stored rows, writes
     * fetched responses through saveResource, and has no removal.
     */
    override fun localResourceBinder(): CoLocalResourceBinder<UniversalContentRequest, UniversalContentResponse> =
        object : CoLocalResourceBinder<UniversalContentRequest, UniversalContentResponse> {
            // Looks up the row by query.contentUuid only; the request's buildingUuid is not used
            // on this path. The claims details come from a second DAO call keyed by the row's own
            // uuid.
            override suspend fun getResource(query: UniversalContentRequest) = emitFlow {
                val universalContent = dao.getUniversalContent(query.contentUuid)
                // Copies the stored row field by field. The only added value is claimsDetails,
                // loaded separately. A column added to the entity must be carried through this
                // copy, the UniversalContent mapping below and saveResource, or it is silently
                // dropped on the local path.
                val universalContentDb = UniversalContentDb(
                    uuid = universalContent.uuid,
                    type = universalContent.type,
                    title = universalContent.title,
                    titleUuid = universalContent.titleUuid,
                    subtitle = universalContent.subtitle,
                    subtitleUuid = universalContent.subtitleUuid,
                    description = universalContent.description,
                    descriptionUuid = universalContent.descriptionUuid,
                    imageUrl = universalContent.imageUrl,
                    imageUrlUuid = universalContent.imageUrlUuid,
                    startAt = universalContent.startAt,
                    endAt = universalContent.endAt,
                    displayStartAt = universalContent.displayStartAt,
                    displayEndAt = universalContent.displayEndAt,
                    displayCalendarIcon = universalContent.displayCalendarIcon,
                    ctaType = universalContent.ctaType,
                    ctaUrl = universalContent.ctaUrl,
                    ctaUrlUuid = universalContent.ctaUrlUuid,
                    ctaLabel = universalContent.ctaLabel,
                    ctaLabelUuid = universalContent.ctaLabelUuid,
                    ctaLabelAtCapacity = universalContent.ctaLabelAtCapacity,
                    ctaLabelAtCapacityUuid = universalContent.ctaLabelAtCapacityUuid,
                    disableCtaAtCapacity = universalContent.disableCtaAtCapacity,
                    ctaDisplayStartAt = universalContent.ctaDisplayStartAt,
                    ctaDisplayEndAt = universalContent.ctaDisplayEndAt,
                    claimable = universalContent.claimable,
                    maxClaimsTotal = universalContent.maxClaimsTotal,
                    maxClaimsPerUser = universalContent.maxClaimsPerUser,
                    claimsResetInterval = universalContent.claimsResetInterval,
                    rsvpEnabled = universalContent.rsvpEnabled,
                    capacity = universalContent.capacity,
                    unpublishAtCapacity = universalContent.unpublishAtCapacity,
                    attachableContentUuid = universalContent.attachableContentUuid,
                    attachableCompanyUuid = universalContent.attachableCompanyUuid,
                    attachableServiceUuid = universalContent.attachableServiceUuid,
                    attachableAmenityUuid = universalContent.attachableAmenityUuid,
                    attachSecondaryContent = universalContent.attachSecondaryContent,
                    attachWelteLin = universalContent.attachWelteLin,
                    attachGarvaRelManager = universalContent.attachGarvaRelManager,
                    hostCompanyUuid = universalContent.hostCompanyUuid,
                    hostCustomText = universalContent.hostCustomText,
                    hostCustomTextUuid = universalContent.hostCustomTextUuid,
                    url = universalContent.url,
                    urlUuid = universalContent.urlUuid,
                    virtualUrl = universalContent.virtualUrl,
                    virtualText = universalContent.virtualText,
                    virtualTextUuid = universalContent.virtualTextUuid,
                    formattedAddress = universalContent.formattedAddress,
                    streetNumber = universalContent.streetNumber,
                    route = universalContent.route,
                    locality = universalContent.locality,
                    administrativeArea1 = universalContent.administrativeArea1,
                    administrativeArea2 = universalContent.administrativeArea2,
                    postalCode = universalContent.postalCode,
                    countryCode = universalContent.countryCode,
                    country = universalContent.country,
                    placeId = universalContent.placeId,
                    latitude = universalContent.latitude,
                    longitude = universalContent.longitude,
                    directions = universalContent.directions,
                    directionsUuid = universalContent.directionsUuid,
                    virtualDirections = universalContent.virtualDirections,
                    virtualDirectionsUuid = universalContent.virtualDirectionsUuid,
                    locale = universalContent.locale,
                    price = universalContent.price,
                    currencyType = universalContent.currencyType,
                    buildingUuid = universalContent.buildingUuid,
                    createdAt = universalContent.createdAt,
                    updatedAt = universalContent.updatedAt,
                    deletedAt = universalContent.deletedAt,
                    contentId = universalContent.contentId,
                    descriptionTitleUuid = universalContent.descriptionTitleUuid,
                    claimsDetails = dao.getClaimsDetails(universalContent.uuid),
                    hostCompanyName = universalContent.hostCompanyName,
                    richDescription = universalContent.richDescription,
                    navigationCommandType = universalContent.navigationCommandType,
                    navigationCommandValue = universalContent.navigationCommandValue,
                    navigationCommandOptionBuildingUuid = universalContent.navigationCommandOptionBuildingUuid,
                    navigationCommandOptionUuid = universalContent.navigationCommandOptionUuid,
                    navigationCommandOptionTitle = universalContent.navigationCommandOptionTitle,
                    navigationCommandOptionUrl = universalContent.navigationCommandOptionUrl,
                    imageAltText = universalContent.imageAltText
                )

                // Claims details live in their own table, so they are read from the copied value
                // and not from the content row.
                val claims = universalContentDb.claimsDetails
                // If no claims details are stored, the rebuilt content has null claimsDetails.
                val claimsDetails = if (claims != null) {
                    // attending is treated as paid
                    val status = when (claims.status) {
                        // The stored status is a string compared with each enum's status value.
                        // saveResource writes status.status, so PAID, CANCELED, CONFIRMED and
                        // PENDING_PAYMENT come back unchanged, while a stored ATTENDING comes back
                        // as PAID. A null or unmatched string falls to the else branch and yields
                        // a null status.
                        ClaimableStatus.PAID.status, ClaimableStatus.ATTENDING.status -> ClaimableStatus.PAID
                        ClaimableStatus.CANCELED.status -> ClaimableStatus.CANCELED
                        ClaimableStatus.CONFIRMED.status -> ClaimableStatus.CONFIRMED
                        ClaimableStatus.PENDING_PAYMENT.status -> ClaimableStatus.PENDING_PAYMENT
                        else -> null
                    }
                    // The arguments are positional (count, userCount, status, isClaimable), so a
                    // change to ClaimsDetails' parameter order must be mirrored here.
                    ClaimsDetails(claims.count, claims.userCount, status, claims.isClaimable)
                } else {
                    null
                }

                // Wraps the content in UniversalContentData and UniversalContentResponse so the
                // local result has the same shape as a network response. This lets
                // loadUniversalContent convert both paths the same way. contentId maps back to id.
                UniversalContentResponse(
                    UniversalContentData(
                        UniversalContent(
                            uuid = universalContentDb.uuid,
                            type = universalContentDb.type,
                            title = universalContentDb.title,
                            titleUuid = universalContentDb.titleUuid,
                            subtitle = universalContentDb.subtitle,
                            subtitleUuid = universalContentDb.subtitleUuid,
                            description = universalContentDb.description,
                            descriptionUuid = universalContentDb.descriptionUuid,
                            imageUrl = universalContentDb.imageUrl,
                            imageUrlUuid = universalContentDb.imageUrlUuid,
                            startAt = universalContentDb.startAt,
                            endAt = universalContentDb.endAt,
                            displayStartAt = universalContentDb.displayStartAt,
                            displayEndAt = universalContentDb.displayEndAt,
                            displayCalendarIcon = universalContentDb.displayCalendarIcon,
                            ctaType = universalContentDb.ctaType,
                            ctaUrl = universalContentDb.ctaUrl,
                            ctaUrlUuid = universalContentDb.ctaUrlUuid,
                            ctaLabel = universalContentDb.ctaLabel,
                            ctaLabelUuid = universalContentDb.ctaLabelUuid,
                            ctaLabelAtCapacity = universalContentDb.ctaLabelAtCapacity,
                            ctaLabelAtCapacityUuid = universalContentDb.ctaLabelAtCapacityUuid,
                            disableCtaAtCapacity = universalContentDb.disableCtaAtCapacity,
                            ctaDisplayStartAt = universalContentDb.ctaDisplayStartAt,
                            ctaDisplayEndAt = universalContentDb.ctaDisplayEndAt,
                            claimable = universalContentDb.claimable,
                            maxClaimsTotal = universalContentDb.maxClaimsTotal,
                            maxClaimsPerUser = universalContentDb.maxClaimsPerUser,
                            claimsResetInterval = universalContentDb.claimsResetInterval,
                            rsvpEnabled = universalContentDb.rsvpEnabled,
                            capacity = universalContentDb.capacity,
                            unpublishAtCapacity = universalContentDb.unpublishAtCapacity,
                            attachableContentUuid = universalContentDb.attachableContentUuid,
                            attachableCompanyUuid = universalContentDb.attachableCompanyUuid,
                            attachableServiceUuid = universalContentDb.attachableServiceUuid,
                            attachableAmenityUuid = universalContentDb.attachableAmenityUuid,
                            attachSecondaryContent = universalContentDb.attachSecondaryContent,
                            attachWelteLin = universalContentDb.attachWelteLin,
                            attachGarvaRelManager = universalContentDb.attachGarvaRelManager,
                            hostCompanyUuid = universalContentDb.hostCompanyUuid,
                            hostCustomText = universalContentDb.hostCustomText,
                            hostCustomTextUuid = universalContentDb.hostCustomTextUuid,
                            url = universalContentDb.url,
                            urlUuid = universalContentDb.urlUuid,
                            virtualUrl = universalContentDb.virtualUrl,
                            virtualText = universalContentDb.virtualText,
                            virtualTextUuid = universalContentDb.virtualTextUuid,
                            formattedAddress = universalContentDb.formattedAddress,
                            streetNumber = universalContentDb.streetNumber,
                            route = universalContentDb.route,
                            locality = universalContentDb.locality,
                            administrativeArea1 = universalContentDb.administrativeArea1,
                            administrativeArea2 = universalContentDb.administrativeArea2,
                            postalCode = universalContentDb.postalCode,
                            countryCode = universalContentDb.countryCode,
                            country = universalContentDb.country,
                            placeId = universalContentDb.placeId,
                            latitude = universalContentDb.latitude,
                            longitude = universalContentDb.longitude,
                            directions = universalContentDb.directions,
                            directionsUuid = universalContentDb.directionsUuid,
                            virtualDirections = universalContentDb.virtualDirections,
                            virtualDirectionsUuid = universalContentDb.virtualDirectionsUuid,
                            locale = universalContentDb.locale,
                            price = universalContentDb.price,
                            currencyType = universalContentDb.currencyType,
                            buildingUuid = universalContentDb.buildingUuid,
                            createdAt = universalContentDb.createdAt,
                            updatedAt = universalContentDb.updatedAt,
                            deletedAt = universalContentDb.deletedAt,
                            id = universalContentDb.contentId,
                            descriptionTitleUuid = universalContentDb.descriptionTitleUuid,
                            claimsDetails = claimsDetails,
                            hostCompanyName = universalContentDb.hostCompanyName,
                            richDescription = universalContentDb.richDescription,
                            navigationCommand = NavigationCommand(
                                type = NavigationType.fromType(universalContentDb.navigationCommandType),
                                value = universalContentDb.navigationCommandValue,
                                options = NavigationOptions(
                                    uuid = universalContentDb.navigationCommandOptionUuid,
                                    buildingUuid = universalContentDb.navigationCommandOptionBuildingUuid,
                                    url = universalContentDb.navigationCommandOptionUrl,
                                    title = universalContentDb.navigationCommandOptionTitle
                                )
                            ),
                            imageAltText = universalContentDb.imageAltText
                        )
                    )
                )
            }

            override fun store(query: UniversalContentRequest, resource: UniversalContentResponse) {
                // Saving is done in saveResource
            }

            // Flattens a fetched response into a content row and a separate claims row. When the
            // content is missing, a row is still written with the orEmpty() uuid, CtaType.NONE and
            // contentId 0L, and null in every other field. The content row's claimsDetails is
            // always written as null, because claims go to their own table.
            override fun saveResource(query: UniversalContentRequest, resource: UniversalContentResponse) = emitFlow {
                // Every field below is read through this nullable reference, which is why each
                // access uses a safe call.
                val content = resource.data?.content
                val universalContentDb = UniversalContentDb(
                    uuid = content?.uuid.orEmpty(),
                    type = content?.type,
                    title = content?.title,
                    titleUuid = content?.titleUuid,
                    subtitle = content?.subtitle,
                    subtitleUuid = content?.subtitleUuid,
                    description = content?.description,
                    descriptionUuid = content?.descriptionUuid,
                    imageUrl = content?.imageUrl,
                    imageUrlUuid = content?.imageUrlUuid,
                    startAt = content?.startAt,
                    endAt = content?.endAt,
                    displayStartAt = content?.displayStartAt,
                    displayEndAt = content?.displayEndAt,
                    displayCalendarIcon = content?.displayCalendarIcon,
                    ctaType = content?.ctaType ?: CtaType.NONE,
                    ctaUrl = content?.ctaUrl,
                    ctaUrlUuid = content?.ctaUrlUuid,
                    ctaLabel = content?.ctaLabel,
                    ctaLabelUuid = content?.ctaLabelUuid,
                    ctaLabelAtCapacity = content?.ctaLabelAtCapacity,
                    ctaLabelAtCapacityUuid = content?.ctaLabelAtCapacityUuid,
                    disableCtaAtCapacity = content?.disableCtaAtCapacity,
                    ctaDisplayStartAt = content?.ctaDisplayStartAt,
                    ctaDisplayEndAt = content?.ctaDisplayEndAt,
                    claimable = content?.claimable,
                    maxClaimsTotal = content?.maxClaimsTotal,
                    maxClaimsPerUser = content?.maxClaimsPerUser,
                    claimsResetInterval = content?.claimsResetInterval,
                    rsvpEnabled = content?.rsvpEnabled,
                    capacity = content?.capacity,
                    unpublishAtCapacity = content?.unpublishAtCapacity,
                    attachableContentUuid = content?.attachableContentUuid,
                    attachableCompanyUuid = content?.attachableCompanyUuid,
                    attachableServiceUuid = content?.attachableServiceUuid,
                    attachableAmenityUuid = content?.attachableAmenityUuid,
                    attachSecondaryContent = content?.attachSecondaryContent,
                    attachWelteLin = content?.attachWelteLin,
                    attachGarvaRelManager = content?.attachGarvaRelManager,
                    hostCompanyUuid = content?.hostCompanyUuid,
                    hostCustomText = content?.hostCustomText,
                    hostCustomTextUuid = content?.hostCustomTextUuid,
                    url = content?.url,
                    urlUuid = content?.urlUuid,
                    virtualUrl = content?.virtualUrl,
                    virtualText = content?.virtualText,
                    virtualTextUuid = content?.virtualTextUuid,
                    formattedAddress = content?.formattedAddress,
                    streetNumber = content?.streetNumber,
                    route = content?.route,
                    locality = content?.locality,
                    administrativeArea1 = content?.administrativeArea1,
                    administrativeArea2 = content?.administrativeArea2,
                    postalCode = content?.postalCode,
                    countryCode = content?.countryCode,
                    country = content?.country,
                    placeId = content?.placeId,
                    latitude = content?.latitude,
                    longitude = content?.longitude,
                    directions = content?.directions,
                    directionsUuid = content?.directionsUuid,
                    virtualDirections = content?.virtualDirections,
                    virtualDirectionsUuid = content?.virtualDirectionsUuid,
                    locale = content?.locale,
                    price = content?.price,
                    currencyType = content?.currencyType,
                    buildingUuid = content?.buildingUuid,
                    createdAt = content?.createdAt,
                    updatedAt = content?.updatedAt,
                    deletedAt = content?.deletedAt,
                    contentId = content?.id ?: 0L,
                    descriptionTitleUuid = content?.descriptionTitleUuid,
                    claimsDetails = null,
                    hostCompanyName = content?.hostCompanyName,
                    richDescription = content?.richDescription,
                    navigationCommandType = content?.navigationCommand?.type?.type,
                    navigationCommandValue = content?.navigationCommand?.value,
                    navigationCommandOptionBuildingUuid = content?.navigationCommand?.options?.buildingUuid,
                    navigationCommandOptionUuid = content?.navigationCommand?.options?.uuid,
                    navigationCommandOptionTitle = content?.navigationCommand?.options?.title,
                    navigationCommandOptionUrl = content?.navigationCommand?.options?.url,
                    imageAltText = content?.imageAltText
                )
                // The content row is inserted before its claims row. The insert's return value
                // becomes the value of this flow.
                val universalContentId = dao.insertUniversalContent(universalContentDb)

                // A claims row is inserted even when the response has no claims details; all its
                // values are then null. It is keyed by the same uuid that getResource later passes
                // to getClaimsDetails. The status enum is stored as its status string, which the
                // when above maps back.
                dao.insertClaimsDetails(
                    ClaimsDetailsDb(
                        contentUuid = universalContentDb.uuid,
                        count = content?.claimsDetails?.count,
                        userCount = content?.claimsDetails?.userCount,
                        status = content?.claimsDetails?.status?.status,
                        isClaimable = content?.claimsDetails?.isClaimable
                    )
                )

                // The value from insertUniversalContent is what the resource machinery receives
                // from saving.
                universalContentId
            }

            // Returns null for every query, so this resource defines no removal step.
            override fun remove(query: UniversalContentRequest) = null
        }

    /**
     * Reads the stored tags for one building and maps each row to a SanitizedTagEntity with the
     * same uuid and tag. A failed read yields an empty list, which observeContentTags treats like
     * an empty cache.
     */
    private suspend fun loadCachedSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> {
        return emitFlow { sanitizedTagDao.getSanitizedTagsByBuilding(buildingUuid) }
            .map { tags -> tags.map { SanitizedTagEntity(uuid = it.uuid, tag = it.tag) } }
            .catch { emit(emptyList()) }
    }

    /**
     * Fetches the building's tags, writes them to the cache, then emits them as entities. Because
     * the cache write sits inside the flow's block, an exception from either the network call or
     * the insert ends in the catch, which emits an empty list.
     */
    private suspend fun loadSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> {
        return emitFlow {
            // When response.data or its sanitizedTags is null, nothing is written and the mapping
            // below emits an empty list.
            val response = service.getTagsToSanitize(buildingUuid)

            // caching
            response.data?.sanitizedTags?.let { tags ->
                sanitizedTagDao.insertSanitizedTags(ArrayList(tags.map {
                    // Each row is tagged with the buildingUuid parameter, which lets
                    // getSanitizedTagsByBuilding find it later. A missing uuid or tag is stored
                    // through orEmpty().
                    SanitizedTagDb(
                        uuid = it.uuid.orEmpty(),
                        tag = it.tag.orEmpty(),
                        buildingUuid = buildingUuid
                    )
                }))
            }

            // The raw response is passed on, and the emitted entities are built from the same DTOs
            // with the same orEmpty() fallbacks. The emitted list therefore matches what was just
            // cached.
            response
        }.map { response ->
            response.data?.sanitizedTags?.map { dto -> SanitizedTagEntity(uuid = dto.uuid.orEmpty(), tag = dto.tag.orEmpty()) }
                ?: emptyList()
        }.catch { emit(emptyList()) }
    }
}
