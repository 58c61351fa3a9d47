package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.database.dao.EventsDao
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb
import com.brilatix.app.data.homecontent.entities.Event
import com.brilatix.app.data.homecontent.entities.EventPost
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.services.EventsRepository
import com.brilatix.app.data.homecontent.entities.OfferData
import com.brilatix.app.data.homecontent.entities.OfferResponse
import com.brilatix.entities.homecontent.EventEntity
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.entities.homecontent.OfferDataEntity
import com.brilatix.entities.homecontent.OfferResponseEntity
import javax.inject.Inject

/**
 * Keyed by a String query, which both binders treat as the event identifier: the local side looks
 * it up as a uuid and the remote side passes it to getEvent unchanged.
 */
class EventsRepositoryImpl @Inject constructor(
    private val service: HomeScreenContentApiService,
    private val dao: EventsDao
) : CoNetworkBoundResource<String, Event>(), EventsRepository {
    /**
     * Each of these calls returns the response in its domain form.
     */
    override suspend fun acceptAttendance(eventId: String, attendanceId: String) =
        service.acceptAttendance(eventId, attendanceId).toDomainEntity()

    override suspend fun cancelAttendance(eventId: String) =
        service.cancelAttendance(eventId).toDomainEntity()

    override suspend fun cancelClaimedOffer(eventId: String, offerId: String) =
        service.cancelClaimedOffer(eventId, offerId).toDomainEntity()

    override suspend fun claimOffer(eventId: String, offerId: String) =
        service.claimOffer(eventId, offerId).toDomainEntity()

    override fun localResourceBinder(): CoLocalResourceBinder<String, Event> {
        return object : CoLocalResourceBinder<String, Event> {
            override suspend fun getResource(query: String) = emitFlow {
                // The !! makes a uuid with no stored row throw a NullPointerException inside the
                // flow block instead of yielding null.
                val db = dao.findEventByUuid(query)!!
                // Rebuilds the domain event from the row by position, so the argument order must
                // match EventPost's constructor exactly; no attendants value is passed here.
                Event(
                    EventPost(
                        db.eventId,
                        db.uuid,
                        db.title,
                        db.subtitle,
                        db.description,
                        db.imageUrl,
                        db.address1,
                        db.address2,
                        db.city,
                        db.state,
                        db.zipcode,
                        db.postalCode,
                        db.streetNumber,
                        db.route,
                        db.locality,
                        db.administrativeArea1,
                        db.administrativeArea2,
                        db.country,
                        db.countryCode,
                        db.formattedAddress,
                        db.placeId,
                        db.currencyType,
                        db.slug,
                        db.locale,
                        db.phoneNumber,
                        db.startAt,
                        db.endAt,
                        db.latitude,
                        db.longitude,
                        db.userCount,
                        db.userRating,
                        db.url,
                        db.rsvpEnabled,
                        db.price,
                        db.capacity,
                        db.directions,
                        db.ctaUrl,
                        db.ctaLabel,
                        db.companyId,
                        db.companyUuid,
                        db.companyName,
                        db.remindAt,
                        db.displayAt,
                        db.displayEnd,
                        db.createdAt,
                        db.updatedAt,
                        db.deletedAt,
                        db.isPublished
                    )
                )
            }

            /**
             * Left empty; in this binder only saveResource writes to the dao.
             */
            override fun store(query: String, resource: Event) {
                // No-op
            }

            /**
             * Maps the event back into one EventPostDb row. The first two arguments are named and
             * the rest are positional, which Kotlin accepts only while each named one sits in its
             * own slot, so the order must match EventPostDb's parameters.
             */
            override fun saveResource(query: String, resource: Event) = emitFlow {
                dao.insertEvent(
                    EventPostDb(

                        eventId = resource.post?.eventId ?: 0L,
                        uuid = resource.post?.uuid ?: "",
                        resource.post?.title,
                        resource.post?.subtitle,
                        resource.post?.description,
                        resource.post?.imageUrl,
                        resource.post?.address1,
                        resource.post?.address2,
                        resource.post?.city,
                        resource.post?.state,
                        resource.post?.zipcode,
                        resource.post?.postalCode,
                        resource.post?.streetNumber,
                        resource.post?.route,
                        resource.post?.locality,
                        resource.post?.administrativeArea1,
                        resource.post?.administrativeArea2,
                        resource.post?.country,
                        resource.post?.countryCode,
                        resource.post?.formattedAddress,
                        resource.post?.placeId,
                        resource.post?.currencyType,
                        resource.post?.slug,
                        resource.post?.locale,
                        resource.post?.phoneNumber,
                        resource.post?.startAt,
                        resource.post?.endAt,
                        resource.post?.latitude,
                        resource.post?.longitude,
                        resource.post?.userCount,
                        resource.post?.userRating,
                        resource.post?.url,
                        resource.post?.rsvpEnabled,
                        resource.post?.price,
                        resource.post?.capacity,
                        resource.post?.directions,
                        resource.post?.ctaUrl,
                        resource.post?.ctaLabel,
                        resource.post?.companyId,
                        resource.post?.companyUuid,
                        resource.post?.companyName,
                        resource.post?.remindAt,
                        resource.post?.displayAt,
                        resource.post?.displayEnd,
                        resource.post?.createdAt,
                        resource.post?.updatedAt,
                        resource.post?.deletedAt,
                        resource.post?.isPublished
                    )
                )
            }


            /**
             * Returns null and calls no dao method, so nothing stored for the query is deleted
             * here.
             */
            override fun remove(query: String) = null
        }
    }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<String, Event> =
        object : CoRemoteResourceBinder<String, Event> {
            // Fetches straight from the service with the same string the local side uses as its
            // uuid key; emitFlow wraps the answer as it does in the local binder.
            override suspend fun getResource(query: String) = emitFlow { service.getEvent(query) }
        }
}

/**
 * Domain forms of the attendance and offer answers; the fields map one to one, in order.
 */
private fun Event.toDomainEntity() = EventEntity(post?.toDomainEntity())

/**
 * Positional, so the order must track EventPostEntity's constructor; unlike the database mapping
 * above, it also passes attendants through, a field that mapping does not set.
 */
private fun EventPost.toDomainEntity() = EventPostEntity(
    eventId,
    uuid,
    title,
    subtitle,
    description,
    imageUrl,
    address1,
    address2,
    city,
    state,
    zipcode,
    postalCode,
    streetNumber,
    route,
    locality,
    administrativeArea1,
    administrativeArea2,
    country,
    countryCode,
    formattedAddress,
    placeId,
    currencyType,
    slug,
    locale,
    phoneNumber,
    startAt,
    endAt,
    latitude,
    longitude,
    userCount,
    userRating,
    url,
    rsvpEnabled,
    price,
    capacity,
    directions,
    ctaUrl,
    ctaLabel,
    companyId,
    companyUuid,
    companyName,
    remindAt,
    displayAt,
    displayEnd,
    createdAt,
    updatedAt,
    deletedAt,
    isPublished,
    attendants
)

/**
 * A response with null data maps to an OfferResponseEntity holding null rather than failing.
 */
private fun OfferResponse.toDomainEntity() = OfferResponseEntity(data?.toDomainEntity())

/**
 * Copies every offer field positionally into OfferDataEntity, so a field added, removed or
 * reordered on either class must be mirrored here; offerRules and claimers are passed along
 * without conversion.
 */
private fun OfferData.toDomainEntity() = OfferDataEntity(
    id,
    uuid,
    title,
    descriptionTitle,
    description,
    directions,
    createdAt,
    activeAt,
    expiresAt,
    imageUrl,
    address1,
    address2,
    city,
    state,
    zipcode,
    phoneNumber,
    latitude,
    longitude,
    claimable,
    ctaUrl,
    ctaLabel,
    active,
    isEligible,
    maxClaimsPerUser,
    claimsResetInterval,
    maxClaimsTotal,
    isInternal,
    availableStart,
    availableEnd,
    numClaims,
    offerRules,
    companyId,
    companyUuid,
    companyName,
    autoApply,
    parentId,
    parentType,
    ownerId,
    ownerType,
    slug,
    url,
    streetNumber,
    route,
    locality,
    administrativeArea1,
    administrativeArea2,
    postalCode,
    country,
    formattedAddress,
    placeId,
    locale,
    remindAt,
    remindText,
    displayDate,
    displayEnd,
    updatedAt,
    deletedAt,
    claimers
)
