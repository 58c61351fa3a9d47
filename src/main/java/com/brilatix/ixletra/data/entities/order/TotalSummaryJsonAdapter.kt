/*
 * Converts TotalSummary to and from JSON with Moshi's streaming reader and writer. The constructor
 * fetches one delegate adapter per property type from the Moshi instance. fromJson walks the
 * object key by key, matches each name against a fixed option table, routes the value to the
 * matching delegate, and then builds the data class. toJson writes all twelve keys in a fixed
 * order through the same delegates.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalSummaryJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TotalSummary>() {
	/**
	 * Each name's position here is its branch number in fromJson, so reordering or inserting a
	 * name must be mirrored in the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("currency_type",
			"total",
			"subtotal",
			"prediscount_subtotal",
			"gratuity",
			"discount_applied",
			"deals",
			"redemptions",
			"delivery_fee",
			"service_fee",
			"payment_platform",
			"tax_summary")

	/**
	 * Shared by currency_type and payment_platform; Moshi uses the trailing name in error
	 * messages.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"currencyType")

	/**
	 * The boxed Integer type lets a JSON null become a null property. One adapter serves all seven
	 * integer keys, and a fractional or out-of-range number such as 12.5 fails rather than being
	 * rounded.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

	private val nullableDealsAdapter: JsonAdapter<Deals?> = moshi.adapter(Deals::class.java, emptySet(), "deals")

	private val nullableRedemptionsAdapter: JsonAdapter<Redemptions?> = moshi.adapter(Redemptions::class.java,
			emptySet(), "redemptions")

	private val nullableTaxSummaryAdapter: JsonAdapter<TaxSummary?> = moshi.adapter(TaxSummary::class.java,
			emptySet(), "taxSummary")

	override fun toString(): String = "GeneratedJsonAdapter(TotalSummary)"

	/**
	 * Every property starts as null, so a key missing from the input stays null, and a key that
	 * appears twice keeps its later value.
	 */
	override fun fromJson(reader: JsonReader): TotalSummary {
		var currencyType: String? = null
		var total: Int? = null
		var subtotal: Int? = null
		var preDiscountSubtotal: Int? = null
		var gratuity: Int? = null
		var discountApplied: Int? = null
		var deals: Deals? = null
		var redemptions: Redemptions? = null
		var deliveryFee: Int? = null
		var serviceFee: Int? = null
		var paymentPlatform: String? = null
		var taxSummary: TaxSummary? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for any unlisted name; for
			// example, "gratuity" gives 4.
			when (reader.selectName(options)) {
				0 -> currencyType = nullableStringAdapter.fromJson(reader)
				1 -> total = nullableIntAdapter.fromJson(reader)
				2 -> subtotal = nullableIntAdapter.fromJson(reader)
				3 -> preDiscountSubtotal = nullableIntAdapter.fromJson(reader)
				4 -> gratuity = nullableIntAdapter.fromJson(reader)
				5 -> discountApplied = nullableIntAdapter.fromJson(reader)
				6 -> deals = nullableDealsAdapter.fromJson(reader)
				7 -> redemptions = nullableRedemptionsAdapter.fromJson(reader)
				8 -> deliveryFee = nullableIntAdapter.fromJson(reader)
				9 -> serviceFee = nullableIntAdapter.fromJson(reader)
				10 -> paymentPlatform = nullableStringAdapter.fromJson(reader)
				11 -> taxSummary = nullableTaxSummaryAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping both the name and its value leaves the reader at the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TotalSummary(
				currencyType = currencyType,
				total = total,
				subtotal = subtotal,
				preDiscountSubtotal = preDiscountSubtotal,
				gratuity = gratuity,
				discountApplied = discountApplied,
				deals = deals,
				redemptions = redemptions,
				deliveryFee = deliveryFee,
				serviceFee = serviceFee,
				paymentPlatform = paymentPlatform,
				taxSummary = taxSummary
		)
	}

	override fun toJson(writer: JsonWriter, value: TotalSummary?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in the same order as the options table; whether null-valued keys appear
		// in the output depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("currency_type")
		nullableStringAdapter.toJson(writer, value.currencyType)

		writer.name("total")
		nullableIntAdapter.toJson(writer, value.total)

		writer.name("subtotal")
		nullableIntAdapter.toJson(writer, value.subtotal)

		writer.name("prediscount_subtotal")
		nullableIntAdapter.toJson(writer, value.preDiscountSubtotal)

		writer.name("gratuity")
		nullableIntAdapter.toJson(writer, value.gratuity)

		writer.name("discount_applied")
		nullableIntAdapter.toJson(writer, value.discountApplied)

		writer.name("deals")
		nullableDealsAdapter.toJson(writer, value.deals)

		writer.name("redemptions")
		nullableRedemptionsAdapter.toJson(writer, value.redemptions)

		writer.name("delivery_fee")
		nullableIntAdapter.toJson(writer, value.deliveryFee)

		writer.name("service_fee")
		nullableIntAdapter.toJson(writer, value.serviceFee)

		writer.name("payment_platform")
		nullableStringAdapter.toJson(writer, value.paymentPlatform)

		writer.name("tax_summary")
		nullableTaxSummaryAdapter.toJson(writer, value.taxSummary)

		writer.endObject()
	}
}
