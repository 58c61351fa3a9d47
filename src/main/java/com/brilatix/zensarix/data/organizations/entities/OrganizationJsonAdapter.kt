/*
 * Converts Organization objects to and from JSON objects with snake_case keys. Each value goes to
 * a Moshi adapter that is fetched once in the constructor and reused on every call. fromJson reads
 * keys in whatever order they arrive, matches each by its position in the options table, and
 * collects values in local variables. It builds the Organization only after the closing brace,
 * while toJson writes the same eighteen keys in the table's order. Nested config and vertical
 * objects are parsed by the adapters Moshi resolves for their classes, not here.
 */
package com.brilatix.zensarix.data.organizations.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationJsonAdapter(moshi: Moshi) : JsonAdapter<Organization>() {
    /**
     * Key order is a contract: selectName returns a name's position in this list, and the when
     * branches in fromJson are numbered to match. Reordering keys without renumbering the branches
     * stores values in the wrong fields; for example, "base_url" is at position 4, which assigns
     * baseUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid",
            "external_id", "app_config_id", "base_url", "owner_type", "owner_id", "vertical_id",
            "payment_gateway_id", "payment_receiver_id", "vertical_adapter_id", "enabled",
            "alt_building_uuid", "created_at", "updated_at", "deleted_at", "config", "vertical")

    /**
     * The primitive long type is used because id is the only required field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * One adapter serves every String field, not just uuid, and each of those fields is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    /**
     * The boxed Integer type is requested so JSON null comes back as null rather than failing; all
     * seven Int fields share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "appConfigId")

    private val nullableOrganizationConfigAdapter: JsonAdapter<OrganizationConfig?> =
        moshi.adapter(OrganizationConfig::class.java, emptySet(), "config")

    private val nullableOrganizationVerticalAdapter: JsonAdapter<OrganizationVertical?> =
        moshi.adapter(OrganizationVertical::class.java, emptySet(), "vertical")

    override fun fromJson(reader: JsonReader): Organization {
        reader.beginObject()

        // Each field starts as null, so a key absent from the JSON leaves its field null; only id
        // is checked afterwards.
        var id: Long? = null
        var uuid: String? = null
        var externalId: String? = null
        var appConfigId: Int? = null
        var baseUrl: String? = null
        var ownerType: String? = null
        var ownerId: Int? = null
        var verticalId: Int? = null
        var paymentGatewayId: Int? = null
        var paymentReceiverId: Int? = null
        var verticalAdapterId: Int? = null
        var enabled: Int? = null
        var altBuildingUuid: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var config: OrganizationConfig? = null
        var vertical: OrganizationVertical? = null
        // A key that appears twice is simply reassigned, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "id": null fails here, while a missing id fails after the loop,
                    // so the two cases report different errors.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> uuid = nullableStringAdapter.fromJson(reader)
                2 -> externalId = nullableStringAdapter.fromJson(reader)
                3 -> appConfigId = nullableIntAdapter.fromJson(reader)
                4 -> baseUrl = nullableStringAdapter.fromJson(reader)
                5 -> ownerType = nullableStringAdapter.fromJson(reader)
                6 -> ownerId = nullableIntAdapter.fromJson(reader)
                7 -> verticalId = nullableIntAdapter.fromJson(reader)
                8 -> paymentGatewayId = nullableIntAdapter.fromJson(reader)
                9 -> paymentReceiverId = nullableIntAdapter.fromJson(reader)
                10 -> verticalAdapterId = nullableIntAdapter.fromJson(reader)
                11 -> enabled = nullableIntAdapter.fromJson(reader)
                12 -> altBuildingUuid = nullableStringAdapter.fromJson(reader)
                13 -> createdAt = nullableStringAdapter.fromJson(reader)
                14 -> updatedAt = nullableStringAdapter.fromJson(reader)
                15 -> deletedAt = nullableStringAdapter.fromJson(reader)
                16 -> config = nullableOrganizationConfigAdapter.fromJson(reader)
                17 -> vertical = nullableOrganizationVerticalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    // The name is skipped first because selectName does not consume a name it
                    // fails to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id": 5, "enabled": 1, "foo": true} yields id 5, enabled 1 and every other
        // field null, while {"uuid": "x"} fails the missing-property check for id.
        return Organization(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuid,
                externalId = externalId,
                appConfigId = appConfigId,
                baseUrl = baseUrl,
                ownerType = ownerType,
                ownerId = ownerId,
                verticalId = verticalId,
                paymentGatewayId = paymentGatewayId,
                paymentReceiverId = paymentReceiverId,
                verticalAdapterId = verticalAdapterId,
                enabled = enabled,
                altBuildingUuid = altBuildingUuid,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                config = config,
                vertical = vertical
        )
    }

    /**
     * All eighteen keys are written every time, in options order, even for null fields. Whether a
     * null field's key actually appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Organization?) {
        // A null Organization is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("app_config_id")
        nullableIntAdapter.toJson(writer, value_.appConfigId)
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value_.baseUrl)
        writer.name("owner_type")
        nullableStringAdapter.toJson(writer, value_.ownerType)
        writer.name("owner_id")
        nullableIntAdapter.toJson(writer, value_.ownerId)
        writer.name("vertical_id")
        nullableIntAdapter.toJson(writer, value_.verticalId)
        writer.name("payment_gateway_id")
        nullableIntAdapter.toJson(writer, value_.paymentGatewayId)
        writer.name("payment_receiver_id")
        nullableIntAdapter.toJson(writer, value_.paymentReceiverId)
        writer.name("vertical_adapter_id")
        nullableIntAdapter.toJson(writer, value_.verticalAdapterId)
        writer.name("enabled")
        nullableIntAdapter.toJson(writer, value_.enabled)
        writer.name("alt_building_uuid")
        nullableStringAdapter.toJson(writer, value_.altBuildingUuid)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("config")
        nullableOrganizationConfigAdapter.toJson(writer, value_.config)
        writer.name("vertical")
        nullableOrganizationVerticalAdapter.toJson(writer, value_.vertical)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact result length: 21 characters for the prefix, 12 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Organization").append(')')
    }
}
