/*
 * Converts between a MeInfo object and its JSON form using Moshi, mapping snake_case keys such as
 * first_name and buildings onto the matching constructor arguments. fromJson reads keys in any
 * order into local variables and keeps a bit mask of which properties with defaults were seen. It
 * then builds the object with the primary constructor when all of them were present, or with a
 * default-arguments constructor found by reflection otherwise. toJson writes the same twelve keys
 * back in a fixed order through the same delegate adapters. The only state kept across calls is
 * the cached reflective constructor.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.app.data.shared.entities.Company
import com.brilatix.app.data.shared.entities.EmbeddedBuilding
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeInfo>() {
    /**
     * The order of keys here fixes the indices that selectName returns, so the when branches in
     * fromJson must be renumbered if a key is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "email",
        "first_name", "last_name", "hid_user_id", "stripe_customer_id", "confirmed",
        "avatar_url", "default_building_id", "company", "buildings")

    /**
     * The last argument to each moshi.adapter call is a property name Moshi uses when reporting
     * errors; this Long adapter is non-null, so an explicit null for id is rejected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "myId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hidUserIdval")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "confirmedval")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "defaultBuildingId")

    private val nullableCompanyAdapter: JsonAdapter<Company?> = moshi.adapter(Company::class.java,
        emptySet(), "company")

    private val nullableListOfEmbeddedBuildingAdapter: JsonAdapter<List<EmbeddedBuilding>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmbeddedBuilding::class.java),
            emptySet(), "embeddedBuildings")

    @Volatile private var constructorRef: Constructor<MeInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MeInfo)"

    override fun fromJson(reader: JsonReader): MeInfo {
        var myId: Long? = null

        var uuid: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var hidUserId: Int? = null
        var stripeCustomerId: String? = null
        var confirmed: Boolean? = null
        var avatarUrl: String? = null
        var defaultBuildingId: Long? = null
        var company: Company? = null
        var embeddedBuildings: List<EmbeddedBuilding>? = null

        // Starts with every bit set. Each key that is present clears its own bit (uuid bit 1
        // through defaultBuildingId bit 9, buildings bit 11), so a bit still set later tells the
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields in the
                    // payload are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id fails here with unexpectedNull, while a missing id is only
                // caught at construction with missingProperty.
                0 -> { myId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "myId",
                    "id",
                    reader
                ) }
                1 -> {
                    // If a key repeats, the later value overwrites the earlier one; clearing the
                    // bit again has no further effect.
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hidUserId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    stripeCustomerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    confirmed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    defaultBuildingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // Unlike the other nullable fields, company never clears a mask bit.
                    company = nullableCompanyAdapter.fromJson(reader)
                }
                11 -> {
                    embeddedBuildings = nullableListOfEmbeddedBuildingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffff401.toInt()) {
            return MeInfo(
                myId ?: throw Util.missingProperty("myId", "id", reader),
                uuid,
                email,
                firstName,
                lastName,
                hidUserId,
                stripeCustomerId,
                confirmed,
                avatarUrl,
                defaultBuildingId,
                company,
                embeddedBuildings
            )
        } else {
            // These parameter types must match the declared constructor exactly. Kotlin's
            // synthetic default-arguments constructor adds an Int mask and a marker after the
            // twelve properties, and any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?: MeInfo::class.java.getDeclaredConstructor(Long::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Integer::class.java, String::class.java, java.lang.Boolean::class.java,
                String::class.java, Long::class.javaObjectType, Company::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed as the default mask and null as the marker argument. myId is checked
            // before the call, so a missing id fails before any reflection happens.
            return localConstructor.newInstance(
                    myId ?: throw Util.missingProperty("myId", "id", reader),
                    uuid,
                    email,
                    firstName,
                    lastName,
                    hidUserId,
                    stripeCustomerId,
                    confirmed,
                    avatarUrl,
                    defaultBuildingId,
                    company,
                    embeddedBuildings,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: MeInfo?) {
        // A null value is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in the order of options. Under Moshi's default writer
        // settings, a null value drops its key unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.myId)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("hid_user_id")
        // This reads hidUserIdval, and later confirmedval, while fromJson passes hidUserId and
        // confirmed as constructor arguments.
        nullableIntAdapter.toJson(writer, value.hidUserIdval)
        writer.name("stripe_customer_id")
        nullableStringAdapter.toJson(writer, value.stripeCustomerId)
        writer.name("confirmed")
        nullableBooleanAdapter.toJson(writer, value.confirmedval)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("default_building_id")
        nullableLongAdapter.toJson(writer, value.defaultBuildingId)
        writer.name("company")
        nullableCompanyAdapter.toJson(writer, value.company)
        writer.name("buildings")
        nullableListOfEmbeddedBuildingAdapter.toJson(writer, value.embeddedBuildings)
        writer.endObject()
    }
}
