/*
 * Converts OfferData to and from JSON objects with snake_case keys, using Moshi delegate adapters
 * built once per adapter instance, one per value type. Reading walks the object key by key and
 * keeps each recognised value in a local. It also records in two bit masks which optional
 * constructor parameters were present, and skips unknown keys. When every optional key appeared,
 * the primary constructor is called directly; otherwise a defaults constructor, found once by
 * reflection and cached, receives the masks so absent parameters take their declared defaults.
 * Writing emits all 58 keys in the same order as the read table.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to build the delegate adapters below and is not kept after
 * construction.
 */
class OfferDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OfferData>() {
	/**
	 * Index order matters: selectName returns the position of the matched key, and both the branch
	 * numbers 0 to 57 in fromJson and the mask bit positions are tied to that position. Inserting
	 * or reordering a name therefore shifts every later branch and bit. For example "company_uuid"
	 * sits at index 32, the first key tracked in mask1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"id", "uuid", "title", "description_title", "description", "directions",
			"created_at", "active_at", "expires_at", "image_url", "address_1",
			"address_2", "city", "state", "zipcode", "phone_number", "latitude",
			"longitude", "claimable", "cta_url", "cta_label", "active",
			"is_eligible", "max_claims_per_user", "claims_reset_interval", "max_claims_total",
			"is_internal", "available_start", "available_end", "num_claims", "offer_rules",
			"company_id", "company_uuid", "company_name", "auto_apply", "parent_id",
			"parent_type", "owner_id", "owner_type", "slug", "url",
			"street_number", "route", "locality", "administrative_area_1", "administrative_area_2",
			"postal_code", "country", "formatted_address", "place_id", "locale",
			"remind_at", "remind_text", "display_date", "display_end", "updated_at",
			"deleted_at", "claimers")

	/**
	 * Adapter for the primitive long type, used only for the required id. The last argument is a
	 * property name Moshi uses in error reporting; each nullable adapter below is shared by every
	 * property of its type even though it is labelled with just one of them.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "id")

	/**
	 * This single String? adapter serves all 42 nullable string properties, not only uuid.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"uuid")

	/**
	 * Boxed Double, so a JSON null decodes to null instead of failing; used for latitude and
	 * longitude.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
			"latitude")

	/**
	 * Shared by claimable, active, is_eligible, is_internal and auto_apply.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
			"claimable")

	/**
	 * Shared by max_claims_per_user, max_claims_total, num_claims, parent_id and owner_id.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"maxClaimsPerUser")

	/**
	 * The List<String> type is built at runtime because generic arguments are erased on the JVM;
	 * this adapter serves both offer_rules and claimers.
	 */
	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
			Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(), "offerRules")

	/**
	 * Boxed Long used only for company_id, kept apart from the primitive adapter that serves the
	 * non-null id.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
			"companyId")

	@Volatile
	private var constructorRef: Constructor<OfferData>? = null

	/**
	 * The capacity 31 is exactly the length of the fixed label.
	 */
	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(OfferData)")
	}

	/**
	 * Only id must be present and non-null; any other key may be absent, null or repeated. A
	 * repeated key overwrites the earlier value, and clearing its mask bit a second time changes
	 * nothing.
	 */
	override fun fromJson(reader: JsonReader): OfferData {
		// Every local starts null, so presence can only be told from the masks: a key whose JSON
		// value is null also leaves its local null.
		var id: Long? = null
		var uuid: String? = null
		var title: String? = null
		var descriptionTitle: String? = null
		var description: String? = null
		var directions: String? = null
		var createdAt: String? = null
		var activeAt: String? = null
		var expiresAt: String? = null
		var imageUrl: String? = null
		var address1: String? = null
		var address2: String? = null
		var city: String? = null
		var state: String? = null
		var zipcode: String? = null
		var phoneNumber: String? = null
		var latitude: Double? = null
		var longitude: Double? = null
		var claimable: Boolean? = null
		var ctaUrl: String? = null
		var ctaLabel: String? = null
		var active: Boolean? = null
		var isEligible: Boolean? = null
		var maxClaimsPerUser: Int? = null
		var claimsResetInterval: String? = null
		var maxClaimsTotal: Int? = null
		var isInternal: Boolean? = null
		var availableStart: String? = null
		var availableEnd: String? = null
		var numClaims: Int? = null
		var offerRules: List<String>? = null
		var companyId: Long? = null
		var companyUuid: String? = null
		var companyName: String? = null
		var autoApply: Boolean? = null
		var parentId: Int? = null
		var parentType: String? = null
		var ownerId: Int? = null
		var ownerType: String? = null
		var slug: String? = null
		var url: String? = null
		var streetNumber: String? = null
		var route: String? = null
		var locality: String? = null
		var administrativeArea1: String? = null
		var administrativeArea2: String? = null
		var postalCode: String? = null
		var country: String? = null
		var formattedAddress: String? = null
		var placeId: String? = null
		var locale: String? = null
		var displayDate: String? = null
		var remindAt: String? = null
		var remindText: String? = null
		var displayEnd: String? = null
		var updatedAt: String? = null
		var deletedAt: String? = null
		var claimers: List<String>? = null

		// A cleared bit marks a constructor parameter that was read from JSON; set bits use defaults.
		var mask0 = -1
		// mask0 covers option indices 0 to 31 (bit n for index n) and mask1 covers indices 32 to
		// 57 (bit n−32). Bit 0 of mask0 belongs to id and is never cleared. Bits 26 to 31 of mask1
		// have no key, so both stay set through the loop.
		var mask1 = -1

		// Throws a Moshi exception when the next token is not an object start, such as an array or
		// a JSON null, because this adapter is not null-safe on read.
		reader.beginObject()

		// Keys are consumed in whatever order the JSON gives them; order affects the result only
		// in that a later duplicate wins.
		while (reader.hasNext()) {
			// selectName yields the index of a matched key, or −1 when the key is not in the
			// table; in that case the name is still pending and must be skipped.
			when (reader.selectName(options)) {
				// id clears no mask bit because its parameter has no default on either path. A
				// value that decodes to null fails here, and a missing key fails after the loop.
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

				1 -> {
					uuid = nullableStringAdapter.fromJson(reader)
					// 0xFFFFFFFD keeps every bit except bit 1, which marks uuid as supplied even
					// when its value was JSON null. The constructor then receives that null
					// instead of computing its default.
					mask0 = mask0 and 0xFFFFFFFD.toInt()
				}

				2 -> {
					title = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFFB.toInt()
				}

				3 -> {
					descriptionTitle = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFF7.toInt()
				}

				4 -> {
					description = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFEF.toInt()
				}

				5 -> {
					directions = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFDF.toInt()
				}

				6 -> {
					createdAt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFBF.toInt()
				}

				7 -> {
					activeAt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFF7F.toInt()
				}

				8 -> {
					expiresAt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFEFF.toInt()
				}

				9 -> {
					imageUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFDFF.toInt()
				}

				10 -> {
					address1 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFBFF.toInt()
				}

				11 -> {
					address2 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFF7FF.toInt()
				}

				12 -> {
					city = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFEFFF.toInt()
				}

				13 -> {
					state = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFDFFF.toInt()
				}

				14 -> {
					zipcode = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFBFFF.toInt()
				}

				15 -> {
					phoneNumber = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFF7FFF.toInt()
				}

				16 -> {
					latitude = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFEFFFF.toInt()
				}

				17 -> {
					longitude = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFDFFFF.toInt()
				}

				18 -> {
					claimable = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFBFFFF.toInt()
				}

				19 -> {
					ctaUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFF7FFFF.toInt()
				}

				20 -> {
					ctaLabel = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFEFFFFF.toInt()
				}

				21 -> {
					active = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFDFFFFF.toInt()
				}

				22 -> {
					isEligible = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFBFFFFF.toInt()
				}

				23 -> {
					// Worked example: index 23 clears bit 23, so the mask 0xFF7FFFFF has only that
					// bit zero.
					maxClaimsPerUser = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xFF7FFFFF.toInt()
				}

				24 -> {
					claimsResetInterval = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xFEFFFFFF.toInt()
				}

				25 -> {
					maxClaimsTotal = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xFDFFFFFF.toInt()
				}

				26 -> {
					isInternal = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xFBFFFFFF.toInt()
				}

				27 -> {
					availableStart = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xF7FFFFFF.toInt()
				}

				28 -> {
					availableEnd = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xEFFFFFFF.toInt()
				}

				29 -> {
					numClaims = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xDFFFFFFF.toInt()
				}

				30 -> {
					offerRules = nullableListOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xBFFFFFFF.toInt()
				}

				31 -> {
					companyId = nullableLongAdapter.fromJson(reader)
					// Bit 31 is the sign bit; 0x7FFFFFFF already fits in Int, so no toInt() is
					// needed. This clears the last optional bit of mask0.
					mask0 = mask0 and 0x7FFFFFFF
				}

				32 -> {
					companyUuid = nullableStringAdapter.fromJson(reader)
					// From index 32 the bits move to mask1 and restart at bit 0, hence 0xFFFFFFFE.
					mask1 = mask1 and 0xFFFFFFFE.toInt()
				}

				33 -> {
					companyName = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFFFD.toInt()
				}

				34 -> {
					autoApply = nullableBooleanAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFFFB.toInt()
				}

				35 -> {
					parentId = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFFF7.toInt()
				}

				36 -> {
					parentType = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFFEF.toInt()
				}

				37 -> {
					ownerId = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFFDF.toInt()
				}

				38 -> {
					ownerType = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFFBF.toInt()
				}

				39 -> {
					slug = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFF7F.toInt()
				}

				40 -> {
					url = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFEFF.toInt()
				}

				41 -> {
					streetNumber = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFDFF.toInt()
				}

				42 -> {
					route = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFFBFF.toInt()
				}

				43 -> {
					locality = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFF7FF.toInt()
				}

				44 -> {
					administrativeArea1 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFEFFF.toInt()
				}

				45 -> {
					administrativeArea2 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFDFFF.toInt()
				}

				46 -> {
					postalCode = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFFBFFF.toInt()
				}

				47 -> {
					country = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFF7FFF.toInt()
				}

				48 -> {
					formattedAddress = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFEFFFF.toInt()
				}

				49 -> {
					placeId = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFDFFFF.toInt()
				}

				50 -> {
					locale = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFFBFFFF.toInt()
				}

				51 -> {
					remindAt = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFF7FFFF.toInt()
				}

				52 -> {
					remindText = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFEFFFFF.toInt()
				}

				53 -> {
					displayDate = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFDFFFFF.toInt()
				}

				54 -> {
					displayEnd = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFFBFFFFF.toInt()
				}

				55 -> {
					updatedAt = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFF7FFFFF.toInt()
				}

				56 -> {
					deletedAt = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0xFEFFFFFF.toInt()
				}

				57 -> {
					claimers = nullableListOfStringAdapter.fromJson(reader)
					// claimers is index 57, so it clears bit 25 of mask1, the highest bit in use.
					mask1 = mask1 and 0xFDFFFFFF.toInt()
				}

				-1 -> {
					// Both calls are needed: skipName consumes the pending unknown name, and
					// skipValue discards its value, including any nested object or array.
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		// Throws if the reader is not at the end of the current object.
		reader.endObject()

		// True only when every optional key was seen. mask0 then holds just the id bit
		// (0x00000001) and mask1 just its six unused high bits (0xFC000000). Example: an object
		// lacking only "uuid" leaves mask0 at 0x00000003, so the defaults constructor is used
		// instead.
		if (mask0 == 0x00000001 && mask1 == 0xFC000000.toInt()) {
			// Direct call with all 58 values; id is checked here because a missing "id" key leaves
			// it null even though the masks matched.
			return OfferData(
					id = id ?: throw Util.missingProperty("id", "id", reader),
					uuid = uuid,
					title = title,
					descriptionTitle = descriptionTitle,
					description = description,
					directions = directions,
					createdAt = createdAt,
					activeAt = activeAt,
					expiresAt = expiresAt,
					imageUrl = imageUrl,
					address1 = address1,
					address2 = address2,
					city = city,
					state = state,
					zipcode = zipcode,
					phoneNumber = phoneNumber,
					latitude = latitude,
					longitude = longitude,
					claimable = claimable,
					ctaUrl = ctaUrl,
					ctaLabel = ctaLabel,
					active = active,
					isEligible = isEligible,
					maxClaimsPerUser = maxClaimsPerUser,
					claimsResetInterval = claimsResetInterval,
					maxClaimsTotal = maxClaimsTotal,
					isInternal = isInternal,
					availableStart = availableStart,
					availableEnd = availableEnd,
					numClaims = numClaims,
					offerRules = offerRules,
					companyId = companyId,
					companyUuid = companyUuid,
					companyName = companyName,
					autoApply = autoApply,
					parentId = parentId,
					parentType = parentType,
					ownerId = ownerId,
					ownerType = ownerType,
					slug = slug,
					url = url,
					streetNumber = streetNumber,
					route = route,
					locality = locality,
					administrativeArea1 = administrativeArea1,
					administrativeArea2 = administrativeArea2,
					postalCode = postalCode,
					country = country,
					formattedAddress = formattedAddress,
					placeId = placeId,
					locale = locale,
					remindAt = remindAt,
					remindText = remindText,
					displayDate = displayDate,
					displayEnd = displayEnd,
					updatedAt = updatedAt,
					deletedAt = deletedAt,
					claimers = claimers)
		} else {
			// The synthetic defaults constructor fills every parameter whose mask bit is still set.
			val localConstructor: Constructor<OfferData> = this.constructorRef
					?: OfferData::class.java.getDeclaredConstructor(
							Long::class.javaPrimitiveType, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
							Boolean::class.javaObjectType, String::class.java, String::class.java,
							Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
							String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
							String::class.java, String::class.java, Int::class.javaObjectType,
							List::class.java, Long::class.javaObjectType, String::class.java,
							String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
							String::class.java, Int::class.javaObjectType, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, String::class.java,
							List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Arguments must follow the parameter types listed above, then mask0, mask1 and a null
			// marker. A cleared bit makes the constructor use the passed value; a set bit makes it
			// compute the default and ignore the passed null. Reflection wraps any exception
			// thrown inside the constructor in InvocationTargetException.
			return localConstructor.newInstance(
					id ?: throw Util.missingProperty("id", "id", reader),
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
					claimers,
					mask0,
					mask1,
					null)
		}
	}

	/**
	 * Keys match the options table name for name and in order. Output read back by fromJson
	 * therefore sees every key and takes the direct path, provided null values are written out. If
	 * the writer drops nulls, the missing keys send reading to the defaults path, where those
	 * properties take their defaults.
	 */
	override fun toJson(writer: JsonWriter, value_: OfferData?) {
		if (value_ == null) {
			// The adapter itself is not null-safe on write. A null OfferData becomes JSON null
			// only when this adapter is wrapped with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		// id goes through the primitive adapter because it can never be null. Every later property
		// may be null, and whether a null property's key is emitted depends on the writer's
		// serializeNulls setting.
		longAdapter.toJson(writer, value_.id)

		writer.name("uuid")
		nullableStringAdapter.toJson(writer, value_.uuid)

		writer.name("title")
		nullableStringAdapter.toJson(writer, value_.title)

		writer.name("description_title")
		nullableStringAdapter.toJson(writer, value_.descriptionTitle)

		writer.name("description")
		nullableStringAdapter.toJson(writer, value_.description)

		writer.name("directions")
		nullableStringAdapter.toJson(writer, value_.directions)

		writer.name("created_at")
		nullableStringAdapter.toJson(writer, value_.createdAt)

		writer.name("active_at")
		nullableStringAdapter.toJson(writer, value_.activeAt)

		writer.name("expires_at")
		nullableStringAdapter.toJson(writer, value_.expiresAt)

		writer.name("image_url")
		nullableStringAdapter.toJson(writer, value_.imageUrl)

		writer.name("address_1")
		nullableStringAdapter.toJson(writer, value_.address1)

		writer.name("address_2")
		nullableStringAdapter.toJson(writer, value_.address2)

		writer.name("city")
		nullableStringAdapter.toJson(writer, value_.city)

		writer.name("state")
		nullableStringAdapter.toJson(writer, value_.state)

		writer.name("zipcode")
		nullableStringAdapter.toJson(writer, value_.zipcode)

		writer.name("phone_number")
		nullableStringAdapter.toJson(writer, value_.phoneNumber)

		writer.name("latitude")
		nullableDoubleAdapter.toJson(writer, value_.latitude)

		writer.name("longitude")
		nullableDoubleAdapter.toJson(writer, value_.longitude)

		writer.name("claimable")
		nullableBooleanAdapter.toJson(writer, value_.claimable)

		writer.name("cta_url")
		nullableStringAdapter.toJson(writer, value_.ctaUrl)

		writer.name("cta_label")
		nullableStringAdapter.toJson(writer, value_.ctaLabel)

		writer.name("active")
		nullableBooleanAdapter.toJson(writer, value_.active)

		writer.name("is_eligible")
		nullableBooleanAdapter.toJson(writer, value_.isEligible)

		writer.name("max_claims_per_user")
		nullableIntAdapter.toJson(writer, value_.maxClaimsPerUser)

		writer.name("claims_reset_interval")
		nullableStringAdapter.toJson(writer, value_.claimsResetInterval)

		writer.name("max_claims_total")
		nullableIntAdapter.toJson(writer, value_.maxClaimsTotal)

		writer.name("is_internal")
		nullableBooleanAdapter.toJson(writer, value_.isInternal)

		writer.name("available_start")
		nullableStringAdapter.toJson(writer, value_.availableStart)

		writer.name("available_end")
		nullableStringAdapter.toJson(writer, value_.availableEnd)

		writer.name("num_claims")
		nullableIntAdapter.toJson(writer, value_.numClaims)

		writer.name("offer_rules")
		// offer_rules and claimers share one List<String> adapter, which writes a JSON array of
		// strings or null.
		nullableListOfStringAdapter.toJson(writer, value_.offerRules)

		writer.name("company_id")
		nullableLongAdapter.toJson(writer, value_.companyId)

		writer.name("company_uuid")
		nullableStringAdapter.toJson(writer, value_.companyUuid)

		writer.name("company_name")
		nullableStringAdapter.toJson(writer, value_.companyName)

		writer.name("auto_apply")
		nullableBooleanAdapter.toJson(writer, value_.autoApply)

		writer.name("parent_id")
		nullableIntAdapter.toJson(writer, value_.parentId)

		writer.name("parent_type")
		nullableStringAdapter.toJson(writer, value_.parentType)

		writer.name("owner_id")
		nullableIntAdapter.toJson(writer, value_.ownerId)

		writer.name("owner_type")
		nullableStringAdapter.toJson(writer, value_.ownerType)

		writer.name("slug")
		nullableStringAdapter.toJson(writer, value_.slug)

		writer.name("url")
		nullableStringAdapter.toJson(writer, value_.url)

		writer.name("street_number")
		nullableStringAdapter.toJson(writer, value_.streetNumber)

		writer.name("route")
		nullableStringAdapter.toJson(writer, value_.route)

		writer.name("locality")
		nullableStringAdapter.toJson(writer, value_.locality)

		writer.name("administrative_area_1")
		nullableStringAdapter.toJson(writer, value_.administrativeArea1)

		writer.name("administrative_area_2")
		nullableStringAdapter.toJson(writer, value_.administrativeArea2)

		writer.name("postal_code")
		nullableStringAdapter.toJson(writer, value_.postalCode)

		writer.name("country")
		nullableStringAdapter.toJson(writer, value_.country)

		writer.name("formatted_address")
		nullableStringAdapter.toJson(writer, value_.formattedAddress)

		writer.name("place_id")
		nullableStringAdapter.toJson(writer, value_.placeId)

		writer.name("locale")
		nullableStringAdapter.toJson(writer, value_.locale)

		writer.name("remind_at")
		nullableStringAdapter.toJson(writer, value_.remindAt)

		writer.name("remind_text")
		nullableStringAdapter.toJson(writer, value_.remindText)

		writer.name("display_date")
		nullableStringAdapter.toJson(writer, value_.displayDate)

		writer.name("display_end")
		nullableStringAdapter.toJson(writer, value_.displayEnd)

		writer.name("updated_at")
		nullableStringAdapter.toJson(writer, value_.updatedAt)

		writer.name("deleted_at")
		nullableStringAdapter.toJson(writer, value_.deletedAt)

		writer.name("claimers")
		nullableListOfStringAdapter.toJson(writer, value_.claimers)

		// Closes the object opened by beginObject above, leaving the writer at the nesting level
		// it had before this call.
		writer.endObject()
	}
}
