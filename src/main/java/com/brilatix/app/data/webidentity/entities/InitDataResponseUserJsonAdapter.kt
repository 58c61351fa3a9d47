/*
 * Converts InitDataResponseUser to and from JSON objects using Moshi. fromJson reads keys in any
 * order through per-type adapters taken from the Moshi instance: strings, boxed Long and Int, a
 * Role list, and InitDataResponseCompany. It clears one mask bit per key seen. With all nine keys
 * present it uses the primary constructor. Otherwise it uses the reflected default-argument
 * constructor, which is cached in constructorRef. toJson writes all nine keys in declaration
 * order.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.auth.entities.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitDataResponseUserJsonAdapter(moshi: Moshi) : JsonAdapter<InitDataResponseUser>() {

    /**
     * Positions here are the indexes selectName returns and must stay aligned with the when
     * branches and the mask bits 0x1 to 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name", "email", "uuid", "id", "company_uuid", "test", "roles", "company"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Boxed classes are requested because id and test are nullable properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "test")

    /**
     * The parameterized List-of-Role type lets Moshi supply a collection adapter that reads each
     * element with the Role adapter.
     */
    private val nullableListOfRoleAdapter: JsonAdapter<List<Role?>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Role::class.java),
            emptySet(),
            "roles"
        )

    private val nullableInitDataResponseCompanyAdapter: JsonAdapter<InitDataResponseCompany?> =
        moshi.adapter(InitDataResponseCompany::class.java, emptySet(), "company")

    @Volatile
    private var constructorRef: Constructor<InitDataResponseUser>? = null

    override fun fromJson(reader: JsonReader): InitDataResponseUser {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var uuid: String? = null
        var id: Long? = null
        var companyUuid: String? = null
        var test: Int? = null
        var roles: List<Role?>? = null
        var company: InitDataResponseCompany? = null
        // All bits start set, meaning "default". Each key read clears its bit, so an explicit JSON
        // null keeps null instead of the default, and a duplicate key simply overwrites the
        // earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped without affecting the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    test = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    roles = nullableListOfRoleAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    company = nullableInitDataResponseCompanyAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key appeared. Example: JSON
        // with only email and id gives -1 & ~0x4 & ~0x10 = -21; test then defaults to 0, roles to
        // an empty list, and the other fields to null.
        return if (mask == -512) {
            InitDataResponseUser(
                firstName,
                lastName,
                email,
                uuid,
                id,
                companyUuid,
                test,
                roles,
                company
            )
        } else {
            // The parameter types mirror the nine properties in order, followed by the Int mask
            // and the marker slot. MutableList maps to java.util.List, and boxed classes stand for
            // the nullable Long and Int.
            val localConstructor = constructorRef ?: InitDataResponseUser::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                MutableList::class.java, InitDataResponseCompany::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The null passed last fills the marker parameter; the mask decides which arguments
            // are replaced by their defaults.
            localConstructor.newInstance(
                firstName, lastName, email, uuid, id, companyUuid, test, roles, company, mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InitDataResponseUser?) {
        // Only a null top-level user is refused here; null fields are written through their
        // adapters as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value.companyUuid)
        writer.name("test")
        nullableIntAdapter.toJson(writer, value.test)
        writer.name("roles")
        nullableListOfRoleAdapter.toJson(writer, value.roles)
        writer.name("company")
        nullableInitDataResponseCompanyAdapter.toJson(writer, value.company)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InitDataResponseUser)"
    }
}
