/*
 * Converts UserUpdate to and from JSON with Moshi's streaming reader and writer. fromJson accepts
 * keys in any order, skips unknown ones and records in a bit mask which of the eight keys
 * appeared. It then builds the object with the primary constructor or with a reflected defaults
 * constructor cached in constructorRef. toJson writes all eight keys in a fixed order. The three
 * value adapters are shared between properties of the same type.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdate>() {

    @Volatile
    private var constructorRef: Constructor<UserUpdate>? = null

    /**
     * selectName returns a matched key's index in this list, so this order must match the when
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "is_term_accepted", "is_email_accepted", "default_building_uuid", "first_name", "last_name", "buildings_uuid", "set_user_company")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")
    /**
     * The boxed Boolean type is requested so a JSON null reads as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "termsAccepted")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "buildingsUuid")

    override fun fromJson(reader: JsonReader): UserUpdate {
        var avatarUrl: String? = null
        var termsAccepted: Boolean? = null
        var emailAccepted: Boolean? = null
        var defaultBuildingUuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var buildingsUuid: List<String>? = null
        var setUserCompany: Boolean? = null
        // Every bit starts set, and each key found clears its own bit, from bit 0 for avatar_url
        // to bit 7 for set_user_company. A key whose value is JSON null still counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    termsAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    emailAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    defaultBuildingUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    buildingsUuid = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    setUserCompany = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning all eight keys were seen. With only
        // first_name present the mask is -1 and not 0x10, which is -17, so the else branch runs
        // and the seven unset properties take their defaults, all null.
        if (mask == -256) {
            return UserUpdate(
                avatarUrl,
                termsAccepted,
                emailAccepted,
                defaultBuildingUuid,
                firstName,
                lastName,
                buildingsUuid,
                setUserCompany
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask of missing fields
            val localConstructor: Constructor<UserUpdate> = this.constructorRef
                ?: UserUpdate::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask's set bits tell the defaults constructor which parameters to replace with
            // their defaults; the final null fills the marker parameter.
            return localConstructor.newInstance(
                avatarUrl,
                termsAccepted,
                emailAccepted,
                defaultBuildingUuid,
                firstName,
                lastName,
                buildingsUuid,
                setUserCompany,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserUpdate?) {
        // Only a non-null UserUpdate can be written; a caller with a nullable value wraps this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property is either written as null or dropped along with its name, depending on
        // the writer's serializeNulls setting.
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_term_accepted")
        nullableBooleanAdapter.toJson(writer, value.termsAccepted)
        writer.name("is_email_accepted")
        nullableBooleanAdapter.toJson(writer, value.emailAccepted)
        writer.name("default_building_uuid")
        nullableStringAdapter.toJson(writer, value.defaultBuildingUuid)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("buildings_uuid")
        nullableListOfStringAdapter.toJson(writer, value.buildingsUuid)
        writer.name("set_user_company")
        nullableBooleanAdapter.toJson(writer, value.setUserCompany)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserUpdate" + ")"
    }
}
