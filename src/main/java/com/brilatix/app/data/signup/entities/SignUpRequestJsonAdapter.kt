/*
 * Reads and writes SignUpRequest JSON with Moshi while keeping the class's Kotlin default values
 * for keys the JSON leaves out. fromJson collects each matched key into a local and clears that
 * key's bit in an Int mask. If all ten keys were present it calls the normal constructor;
 * otherwise it calls the defaults constructor, found once by reflection and cached in
 * constructorRef, which fills every key still flagged with its declared default. toJson writes the
 * ten keys in the same order as the options table.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
    /**
     * Positions in this list are the when branch numbers in fromJson and also fix which mask bit
     * each key clears (position n clears bit n), so reordering it means changing both.
     */
    private val options = JsonReader.Options.of("email", "password", "first_name", "last_name",
        "building_id", "building_uuid", "user_type_id", "avatar_url", "is_term_accepted", "is_email_accepted")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "email")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "buildingId")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "userTypeId")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "isTermAccepted")

    @Volatile
    private var constructorRef: Constructor<SignUpRequest>? = null

    override fun fromJson(reader: JsonReader): SignUpRequest {
        var localEmail: String? = null
        var localPassword: String? = null
        var localFirst_name: String? = null
        var localLast_name: String? = null
        var localBuilding_id: Long? = null
        var localBuilding_uuid: String? = null
        var localUser_type_id: Int? = null
        var localAvatar_url: String? = null
        var localIs_term_accepted: Boolean? = null
        var localIs_email_accepted: Boolean? = null
        reader.beginObject()
        // Each property read clears its bit; set bits tell the defaults constructor which values to default
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> run {
                    localEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> run {
                    localPassword = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> run {
                    localFirst_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> run {
                    localLast_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> run {
                    localBuilding_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> run {
                    localBuilding_uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> run {
                    localUser_type_id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> run {
                    localAvatar_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> run {
                    // A key with an explicit JSON null still clears its bit, so
                    // {"is_term_accepted": null} gives isTermAccepted = null rather than the
                    // default true.
                    localIs_term_accepted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> run {
                    localIs_email_accepted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is 0xfffffc00, that is -1 with bits 0 to 9 cleared, reachable only when all ten
        // keys appeared (a repeated key just clears the same bit again); then no default is needed
        // and the plain constructor runs.
        return if (mask == -1024) {
            SignUpRequest(
                email = localEmail,
                password = localPassword,
                firstName = localFirst_name,
                lastName = localLast_name,
                buildingId = localBuilding_id,
                buildingUuid = localBuilding_uuid,
                userTypeId = localUser_type_id,
                avatarUrl = localAvatar_url,
                isTermAccepted = localIs_term_accepted,
                isEmailAccepted = localIs_email_accepted
            )
        } else {
            // For example, JSON holding only email and password leaves mask = 0xfffffffc (-4):
            // bits 2 to 9 stay set, so names, building, user type and avatar default to null and
            // both acceptance flags to true. The parameter list is the ten property types in
            // declaration order plus the Int mask and Kotlin's default-constructor marker; it must
            // track any change to SignUpRequest's constructor or the lookup throws
            // NoSuchMethodException.
            val localConstructor = constructorRef ?: SignUpRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            // The mask goes in as the Int argument and null fills the marker slot; values passed
            // for still-set bits are replaced by their defaults.
            localConstructor.newInstance(localEmail,
                localPassword,
                localFirst_name,
                localLast_name,
                localBuilding_id,
                localBuilding_uuid,
                localUser_type_id,
                localAvatar_url,
                localIs_term_accepted,
                localIs_email_accepted,
                mask,
                null)
        }
    }

    /**
     * A null request throws instead of writing JSON null; wrap this adapter with nullSafe() where
     * null is possible.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written, including the two flags, so a request built with defaults
        // sends is_term_accepted and is_email_accepted as true; null fields depend on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("building_id")
        nullableLongAdapter.toJson(writer, value_.buildingId)
        writer.name("building_uuid")
        nullableStringAdapter.toJson(writer, value_.buildingUuid)
        writer.name("user_type_id")
        nullableIntAdapter.toJson(writer, value_.userTypeId)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("is_term_accepted")
        nullableBooleanAdapter.toJson(writer, value_.isTermAccepted)
        writer.name("is_email_accepted")
        nullableBooleanAdapter.toJson(writer, value_.isEmailAccepted)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the label built below: 20 + 1 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append("(").append("SignUpRequest").append(")")
    }
}
