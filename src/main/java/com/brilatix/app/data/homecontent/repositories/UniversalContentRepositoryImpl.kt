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
 * Serves universal content through CoNetworkBoundResource, with the API service as the remote
 * binder and UniversalContentDao as the local one. Sanitized tags do not go through that base
 * class; they use their own cache-then-network flow backed by SanitizedTagDao.
 */
class UniversalContentRepositoryImpl @Inject constructor(
    private val service: HomeScreenContentApiService,
    private val dao: UniversalContentDao,
    private val sanitizedTagDao: SanitizedTagDao
) : CoNetworkBoundResource<UniversalContentRequest, UniversalContentResponse>(), UniversalContentRepository {

    /**
     * Emits the building's cached tags when there are any, then refreshes the cache from the
     * network without emitting the refreshed list. Only an empty cache lets network tags reach the
     * caller. Any failure here ends in a single empty list.
     */
    override suspend fun observeContentTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> {
        // If the cached flow emits again, flatMapLatest cancels the previous inner flow, including
        // a refresh that is still running in onCompletion.
        return loadCachedSanitizedTags(buildingUuid).flatMapLatest { cachedTags ->
            if (cachedTags.isNotEmpty()) {
                // The refresh is collected only so that it writes to the DAO. Its list is
                // discarded, so new tags show up only on a later call.
                flowOf(cachedTags).onCompletion {
                    // refreshes the cached tags after the cached ones were emitted
                    loadSanitizedTags(buildingUuid).collect()
                }
            } else {
                // A failing cache read also lands here, because loadCachedSanitizedTags turns
                // errors into an empty list.
                loadSanitizedTags(buildingUuid)
            }
        }.catch { emit(emptyList()) }
    }

    /**
     * Maps each Resource from the base class to the domain entity and keeps its status and error.
     * data is null whenever the response, its data or its content is missing, whatever the status
     * is.
     */
    override suspend fun loadUniversalContent(request: UniversalContentRequest): Flow<Resource<UniversalContentEntity?>> {
        return loadResource(request).map { resource ->
            val data = resource.data?.data?.content?.toDomainEntity()

            // There is no else branch, so every Status value needs its own case here.
            when (resource.status) {
                Status.SUCCESS -> Resource.success(data)
                Status.LOADING -> Resource.loading(data)
                Status.ERROR -> Resource.error(resource.error, data)
            }
        }
    }

    /**
     * The getter builds a new binder object on each access.
     */
    override fun remoteResourceBinder(): CoRemoteResourceBinder<UniversalContentRequest, UniversalContentResponse> =
        object : CoRemoteResourceBinder<UniversalContentRequest, UniversalContentResponse> {
            override suspend fun getResource(query: UniversalContentRequest) = emitFlow {
                // The request's contentUuid is sent to the service as eventUid.
                service.getContentByUuid(
                    buildingUuid = query.buildingUuid,
                    eventUid = query.contentUuid
                )
            }
        }

    /**
     * Reads the content and its claims with two DAO calls. It rebuilds the same response shape the
     * remote binder returns, so both sources come out in one type.
     */
    override fun localResourceBinder(): CoLocalResourceBinder<UniversalContentRequest, UniversalContentResponse> =
        object : CoLocalResourceBinder<UniversalContentRequest, UniversalContentResponse> {
            override suspend fun getResource(query: UniversalContentRequest) = emitFlow {
                // Claims live in a separate table keyed by the content uuid. They are read back
                // with getClaimsDetails below, not from this row.
                val universalContent = dao.getUniversalContent(query.contentUuid)
                val universalContentDb = UniversalContentDb(
                    uuid = universalContent.uuid,
                    contentType = universalContent.contentType,
                    title = universalContent.title,
                    subtitle = universalContent.subtitle,
                    description = universalContent.description,
                    body = universalContent.body,
                    imageUrl = universalContent.imageUrl,
                    thumbnailUrl = universalContent.thumbnailUrl,
                    videoUrl = universalContent.videoUrl,
                    author = universalContent.author,
                    publishDate = universalContent.publishDate,
                    startDate = universalContent.startDate,
                    endDate = universalContent.endDate,
                    timezone = universalContent.timezone,
                    isAllDay = universalContent.isAllDay,
                    ctaType = universalContent.ctaType,
                    ctaText = universalContent.ctaText,
                    ctaUrl = universalContent.ctaUrl,
                    secondaryCtaText = universalContent.secondaryCtaText,
                    secondaryCtaUrl = universalContent.secondaryCtaUrl,
                    locationName = universalContent.locationName,
                    locationAddress = universalContent.locationAddress,
                    isVirtual = universalContent.isVirtual,
                    virtualUrl = universalContent.virtualUrl,
                    virtualDetails = universalContent.virtualDetails,
                    isRsvpEnabled = universalContent.isRsvpEnabled,
                    capacity = universalContent.capacity,
                    remainingCapacity = universalContent.remainingCapacity,
                    price = universalContent.price,
                    isFree = universalContent.isFree,
                    maxClaimsPerUser = universalContent.maxClaimsPerUser,
                    requiresPayment = universalContent.requiresPayment,
                    currency = universalContent.currency,
                    paymentUrl = universalContent.paymentUrl,
                    confirmationMessage = universalContent.confirmationMessage,
                    cancellationPolicy = universalContent.cancellationPolicy,
                    isCancelable = universalContent.isCancelable,
                    isShareable = universalContent.isShareable,
                    isPinned = universalContent.isPinned,
                    shareUrl = universalContent.shareUrl,
                    buildingUuid = universalContent.buildingUuid,
                    buildingName = universalContent.buildingName,
                    companyUuid = universalContent.companyUuid,
                    companyName = universalContent.companyName,
                    vendorUuid = universalContent.vendorUuid,
                    vendorName = universalContent.vendorName,
                    vendorLogoUrl = universalContent.vendorLogoUrl,
                    contactName = universalContent.contactName,
                    contactEmail = universalContent.contactEmail,
                    contactPhone = universalContent.contactPhone,
                    tags = universalContent.tags,
                    categoryUuid = universalContent.categoryUuid,
                    categoryName = universalContent.categoryName,
                    status = universalContent.status,
                    createdAt = universalContent.createdAt,
                    updatedAt = universalContent.updatedAt,
                    expiresAt = universalContent.expiresAt,
                    latitude = universalContent.latitude,
                    longitude = universalContent.longitude,
                    floor = universalContent.floor,
                    suite = universalContent.suite,
                    city = universalContent.city,
                    state = universalContent.state,
                    zipCode = universalContent.zipCode,
                    country = universalContent.country,
                    website = universalContent.website,
                    hoursOfOperation = universalContent.hoursOfOperation,
                    terms = universalContent.terms,
                    disclaimer = universalContent.disclaimer,
                    externalId = universalContent.externalId,
                    timestamp = universalContent.timestamp,
                    language = universalContent.language,
                    claimsDetails = dao.getClaimsDetails(universalContent.uuid),
                    attachmentUrl = universalContent.attachmentUrl,
                    attachmentName = universalContent.attachmentName,
                    navigationType = universalContent.navigationType,
                    navigationTarget = universalContent.navigationTarget,
                    navigationTitle = universalContent.navigationTitle,
                    navigationUrl = universalContent.navigationUrl,
                    navigationParams = universalContent.navigationParams,
                    navigationSource = universalContent.navigationSource,
                    richText = universalContent.richText
                )

                // The stored status is a raw string matched against each ClaimableStatus's status
                // value. An unmatched string, or null, gives a null status. count, userCount and
                // isClaimable are still kept in that case.
                val claims = universalContentDb.claimsDetails
                val claimsDetails = if (claims != null) {
                    // attending is treated as paid
                    val status = when (claims.status) {
                        ClaimableStatus.PAID.status, ClaimableStatus.ATTENDING.status -> ClaimableStatus.PAID
                        ClaimableStatus.CANCELED.status -> ClaimableStatus.CANCELED
                        ClaimableStatus.CONFIRMED.status -> ClaimableStatus.CONFIRMED
                        ClaimableStatus.PENDING_PAYMENT.status -> ClaimableStatus.PENDING_PAYMENT
                        else -> null
                    }
                    ClaimsDetails(claims.count, claims.userCount, status, claims.isClaimable)
                } else {
                    null
                }

                // Navigation is stored as flat columns and rebuilt into a NavigationCommand here.
                // NavigationType.fromType gets the stored type string, which saveResource writes
                // from navigationCommand.type.type. All other fields are copied across one to one.
                UniversalContentResponse(
                    UniversalContentData(
                        UniversalContent(
                            uuid = universalContentDb.uuid,
                            contentType = universalContentDb.contentType,
                            title = universalContentDb.title,
                            subtitle = universalContentDb.subtitle,
                            description = universalContentDb.description,
                            body = universalContentDb.body,
                            imageUrl = universalContentDb.imageUrl,
                            thumbnailUrl = universalContentDb.thumbnailUrl,
                            videoUrl = universalContentDb.videoUrl,
                            author = universalContentDb.author,
                            publishDate = universalContentDb.publishDate,
                            startDate = universalContentDb.startDate,
                            endDate = universalContentDb.endDate,
                            timezone = universalContentDb.timezone,
                            isAllDay = universalContentDb.isAllDay,
                            ctaType = universalContentDb.ctaType,
                            ctaText = universalContentDb.ctaText,
                            ctaUrl = universalContentDb.ctaUrl,
                            secondaryCtaText = universalContentDb.secondaryCtaText,
                            secondaryCtaUrl = universalContentDb.secondaryCtaUrl,
                            locationName = universalContentDb.locationName,
                            locationAddress = universalContentDb.locationAddress,
                            isVirtual = universalContentDb.isVirtual,
                            virtualUrl = universalContentDb.virtualUrl,
                            virtualDetails = universalContentDb.virtualDetails,
                            isRsvpEnabled = universalContentDb.isRsvpEnabled,
                            capacity = universalContentDb.capacity,
                            remainingCapacity = universalContentDb.remainingCapacity,
                            price = universalContentDb.price,
                            isFree = universalContentDb.isFree,
                            maxClaimsPerUser = universalContentDb.maxClaimsPerUser,
                            requiresPayment = universalContentDb.requiresPayment,
                            currency = universalContentDb.currency,
                            paymentUrl = universalContentDb.paymentUrl,
                            confirmationMessage = universalContentDb.confirmationMessage,
                            cancellationPolicy = universalContentDb.cancellationPolicy,
                            isCancelable = universalContentDb.isCancelable,
                            isShareable = universalContentDb.isShareable,
                            isPinned = universalContentDb.isPinned,
                            shareUrl = universalContentDb.shareUrl,
                            buildingUuid = universalContentDb.buildingUuid,
                            buildingName = universalContentDb.buildingName,
                            companyUuid = universalContentDb.companyUuid,
                            companyName = universalContentDb.companyName,
                            vendorUuid = universalContentDb.vendorUuid,
                            vendorName = universalContentDb.vendorName,
                            vendorLogoUrl = universalContentDb.vendorLogoUrl,
                            contactName = universalContentDb.contactName,
                            contactEmail = universalContentDb.contactEmail,
                            contactPhone = universalContentDb.contactPhone,
                            tags = universalContentDb.tags,
                            categoryUuid = universalContentDb.categoryUuid,
                            categoryName = universalContentDb.categoryName,
                            status = universalContentDb.status,
                            createdAt = universalContentDb.createdAt,
                            updatedAt = universalContentDb.updatedAt,
                            expiresAt = universalContentDb.expiresAt,
                            latitude = universalContentDb.latitude,
                            longitude = universalContentDb.longitude,
                            floor = universalContentDb.floor,
                            suite = universalContentDb.suite,
                            city = universalContentDb.city,
                            state = universalContentDb.state,
                            zipCode = universalContentDb.zipCode,
                            country = universalContentDb.country,
                            website = universalContentDb.website,
                            hoursOfOperation = universalContentDb.hoursOfOperation,
                            terms = universalContentDb.terms,
                            disclaimer = universalContentDb.disclaimer,
                            externalId = universalContentDb.externalId,
                            timestamp = universalContentDb.timestamp,
                            language = universalContentDb.language,
                            claimsDetails = claimsDetails,
                            attachmentUrl = universalContentDb.attachmentUrl,
                            attachmentName = universalContentDb.attachmentName,
                            navigationCommand = NavigationCommand(
                                type = NavigationType.fromType(universalContentDb.navigationType),
                                target = universalContentDb.navigationTarget,
                                options = NavigationOptions(
                                    url = universalContentDb.navigationUrl,
                                    title = universalContentDb.navigationTitle,
                                    source = universalContentDb.navigationSource,
                                    params = universalContentDb.navigationParams
                                )
                            ),
                            richText = universalContentDb.richText
                        )
                    )
                )
            }

            override fun store(query: UniversalContentRequest, resource: UniversalContentResponse) {
                // Saving is done in saveResource
            }

            // Flattens the response into one content row plus one claims row. When the response
            // carries no content, every field is null except three: uuid falls back through
            // orEmpty, ctaType to CtaType.NONE and timestamp to 0L.
            override fun saveResource(query: UniversalContentRequest, resource: UniversalContentResponse) = emitFlow {
                val content = resource.data?.content
                val universalContentDb = UniversalContentDb(
                    uuid = content?.uuid.orEmpty(),
                    contentType = content?.contentType,
                    title = content?.title,
                    subtitle = content?.subtitle,
                    description = content?.description,
                    body = content?.body,
                    imageUrl = content?.imageUrl,
                    thumbnailUrl = content?.thumbnailUrl,
                    videoUrl = content?.videoUrl,
                    author = content?.author,
                    publishDate = content?.publishDate,
                    startDate = content?.startDate,
                    endDate = content?.endDate,
                    timezone = content?.timezone,
                    isAllDay = content?.isAllDay,
                    ctaType = content?.ctaType ?: CtaType.NONE,
                    ctaText = content?.ctaText,
                    ctaUrl = content?.ctaUrl,
                    secondaryCtaText = content?.secondaryCtaText,
                    secondaryCtaUrl = content?.secondaryCtaUrl,
                    locationName = content?.locationName,
                    locationAddress = content?.locationAddress,
                    isVirtual = content?.isVirtual,
                    virtualUrl = content?.virtualUrl,
                    virtualDetails = content?.virtualDetails,
                    isRsvpEnabled = content?.isRsvpEnabled,
                    capacity = content?.capacity,
                    remainingCapacity = content?.remainingCapacity,
                    price = content?.price,
                    isFree = content?.isFree,
                    maxClaimsPerUser = content?.maxClaimsPerUser,
                    requiresPayment = content?.requiresPayment,
                    currency = content?.currency,
                    paymentUrl = content?.paymentUrl,
                    confirmationMessage = content?.confirmationMessage,
                    cancellationPolicy = content?.cancellationPolicy,
                    isCancelable = content?.isCancelable,
                    isShareable = content?.isShareable,
                    isPinned = content?.isPinned,
                    shareUrl = content?.shareUrl,
                    buildingUuid = content?.buildingUuid,
                    buildingName = content?.buildingName,
                    companyUuid = content?.companyUuid,
                    companyName = content?.companyName,
                    vendorUuid = content?.vendorUuid,
                    vendorName = content?.vendorName,
                    vendorLogoUrl = content?.vendorLogoUrl,
                    contactName = content?.contactName,
                    contactEmail = content?.contactEmail,
                    contactPhone = content?.contactPhone,
                    tags = content?.tags,
                    categoryUuid = content?.categoryUuid,
                    categoryName = content?.categoryName,
                    status = content?.status,
                    createdAt = content?.createdAt,
                    updatedAt = content?.updatedAt,
                    expiresAt = content?.expiresAt,
                    latitude = content?.latitude,
                    longitude = content?.longitude,
                    floor = content?.floor,
                    suite = content?.suite,
                    city = content?.city,
                    state = content?.state,
                    zipCode = content?.zipCode,
                    country = content?.country,
                    website = content?.website,
                    hoursOfOperation = content?.hoursOfOperation,
                    terms = content?.terms,
                    disclaimer = content?.disclaimer,
                    externalId = content?.externalId,
                    timestamp = content?.timestamp ?: 0L,
                    language = content?.language,
                    claimsDetails = null,
                    attachmentUrl = content?.attachmentUrl,
                    attachmentName = content?.attachmentName,
                    navigationType = content?.navigationCommand?.type?.type,
                    navigationTarget = content?.navigationCommand?.target,
                    navigationTitle = content?.navigationCommand?.options?.title,
                    navigationUrl = content?.navigationCommand?.options?.url,
                    navigationParams = content?.navigationCommand?.options?.params,
                    navigationSource = content?.navigationCommand?.options?.source,
                    richText = content?.richText
                )
                // The id returned by this insert is the value this flow emits, not the response.
                val universalContentId = dao.insertUniversalContent(universalContentDb)

                // The claims row is keyed through eventUid by the content uuid. The local binder
                // passes that same key to getClaimsDetails.
                dao.insertClaimsDetails(
                    ClaimsDetailsDb(
                        eventUid = universalContentDb.uuid,
                        count = universalContentDb.claimsDetails?.count,
                        userCount = universalContentDb.claimsDetails?.userCount,
                        status = universalContentDb.claimsDetails?.status,
                        isClaimable = universalContentDb.claimsDetails?.isClaimable
                    )
                )

                universalContentId
            }

            override fun remove(query: UniversalContentRequest) = null
        }

    /**
     * Reads the building's cached tags and maps them to domain entities. A DAO error becomes an
     * empty list, which the caller treats as an empty cache and falls back to the network.
     */
    private suspend fun loadCachedSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> {
        return emitFlow { sanitizedTagDao.getSanitizedTagsByBuilding(buildingUuid) }
            .map { tags -> tags.map { SanitizedTagEntity(uuid = it.uuid, tag = it.tag) } }
            .catch { emit(emptyList()) }
    }

    /**
     * Fetches the building's tags, writes them to the cache, then emits them. Network or DAO
     * errors emit an empty list instead of throwing.
     */
    private suspend fun loadSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> {
        return emitFlow {
            // Nothing is written, and an empty list is emitted, when the response has no data or
            // no tag list.
            val response = service.getTagsToSanitize(buildingUuid)

            // caching
            response.data?.sanitizedTags?.let { tags ->
                sanitizedTagDao.insertSanitizedTags(tags.map {
                    // Stored rows turn a null uuid or tag into an empty string. The emitted
                    // entities below keep the response values as they are, so cached and fresh
                    // lists can differ for such entries.
                    SanitizedTagDb(
                        uuid = it.uuid.orEmpty(),
                        tag = it.tag.orEmpty(),
                        buildingUuid = buildingUuid
                    )
                })
            }

            // The response itself is passed on, so the map below builds the entities from it
            // rather than reading the cache again.
            response
        }.map { response ->
            response.data?.sanitizedTags?.map { dto -> SanitizedTagEntity(uuid = dto.uuid, tag = dto.tag) }
                ?: emptyList()
        }.catch { emit(emptyList()) }
    }
}
