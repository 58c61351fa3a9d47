/*
 * Converts a Theme to and from a JSON object with Moshi, using forty fixed JSON keys. fromJson
 * matches each key to its index in the options table and reads the value through one of five
 * shared child adapters. For the fields at indexes 2 to 21, it records which ones were present by
 * clearing bits in an Int mask. If all of those were present, it calls Theme's constructor
 * directly; otherwise it calls a cached reflective constructor that receives the mask, so Theme
 * can substitute its defaults. toJson writes the same keys in the same order, so its output can be
 * read back by fromJson.
 */
package com.brilatix.app.data.theme.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The child adapters are resolved in the constructor, so a Moshi instance that cannot supply one,
 * for example for FontsHolder or UtilityButtonShape, fails here rather than during a parse.
 */
@StabilityInferred(parameters = 0)
class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {

    /**
     * A key's position here is the index selectName returns and fromJson's when branches switch
     * on, and for indexes 2 to 21 it is also the mask bit that branch clears. Reordering or
     * inserting keys means renumbering the branches, the mask constants, the expected mask value
     * and the reflective argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "name",
        "description",
        "header_image_url",
        "header_image_url_white",
        "portfolio_logo_url",
        "building_logo_url",
        "loading_image_url",
        "primary_color",
        "secondary_color",
        "accent_color",
        "gradient_1",
        "gradient_2",
        "display_building_image",
        "display_logo_for_title",
        "display_portfolio_logo",
        "icon_color",
        "utility_buttons_location",
        "template_name",
        "home_header_image_url",
        "header_title",
        "header_title_position",
        "app_icon_android",
        "app_icon_ios",
        "created_at",
        "updated_at",
        "deleted_at",
        "primary_font_color",
        "primary_font_weight",
        "secondary_font_color",
        "secondary_font_weight",
        "buildingUuid",
        "font",
        "header_logo_image_alt_text",
        "header_title_image_alt_text",
        "header_background_image_alt_text",
        "button_gradient_1",
        "button_gradient_2",
        "button_shape",
    )

    /**
     * Primitive long adapter for the required id; the reading branch throws on a null result, so a
     * parsed id is never stored as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "themeId")
    /**
     * Shared by every String-typed property; the property name passed is only the first of the
     * many fields that use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")
    /**
     * Shared by the three display flags, each of which may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "displayBuildingImage")
    private val nullableFontsHolderAdapter: JsonAdapter<FontsHolder?> = moshi.adapter(FontsHolder::class.java, emptySet(), "fontHolder")
    /**
     * The shape values in JSON are type strings such as Rectangles rather than constant names, and
     * UtilityButtonShapeMoshiAdapter maps those strings to constants.
     */
    private val nullableUtilityButtonShapeAdapter: JsonAdapter<UtilityButtonShape?> = moshi.adapter(UtilityButtonShape::class.java, emptySet(), "utilityButtonShape")

    /**
     * Holds the reflective defaults constructor once it has been looked up, and is used only when
     * a masked field is absent. Volatile makes a reference stored by one thread visible to others;
     * if two threads race, each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Theme>? = null

    /**
     * 27 is the exact length of the returned text, so the builder never grows.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Theme)") }

    /**
     * Every local starts as null, so a key absent from the JSON leaves its value null and, for
     * masked fields, leaves its mask bit set. If a key appears twice, each occurrence overwrites
     * the previous one and the last one wins.
     */
    override fun fromJson(reader: JsonReader): Theme? {
        reader.beginObject()
        var theme_id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var description: String? = null
        var header_image_url: String? = null
        var header_image_url_white: String? = null
        var portfolio_logo_url: String? = null
        var building_logo_url: String? = null
        var loading_image_url: String? = null
        var primary_color: String? = null
        var secondary_color: String? = null
        var accent_color: String? = null
        var gradient_1: String? = null
        var gradient_2: String? = null
        var display_highrise_image: Boolean? = null
        var display_logo_for_title: Boolean? = null
        var display_portfolio_logo: Boolean? = null
        var icon_color: String? = null
        var utility_buttons_location: String? = null
        var template_name: String? = null
        var home_header_image_url: String? = null
        var header_title: String? = null
        var header_title_position: String? = null
        var app_icon_android: String? = null
        var app_icon_ios: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var deleted_at: String? = null
        var primary_font_color: String? = null
        var primary_font_weight: String? = null
        var secondary_font_color: String? = null
        var secondary_font_weight: String? = null
        var buildingUuid: String? = null
        var font: FontsHolder? = null
        var header_logo_image_alt_text: String? = null
        var header_title_image_alt_text: String? = null
        var header_background_image_alt_text: String? = null
        var button_gradient_1: String? = null
        var button_gradient_2: String? = null
        var button_shape: UtilityButtonShape? = null

        // Starts with all 32 bits set, and reading the field at key index k, for k from 2 to 21,
        // clears bit k. A bit that is still set therefore means that field never appeared. Indexes
        // 0, 1 and 22 onward never touch the mask.
        var maskFlag = -1

        // selectName returns the key's index in options, or -1 for a key that is not in the table.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails immediately here, whereas a missing id only fails after
                // the object has been read.
                0 -> theme_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themeId", "id", reader)
                1 -> uuid = nullableStringAdapter.fromJson(reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // -0x5 is the inverse of 0x4 and clears bit 2 for name; -0x9 below clears bit
                    // 3, and the later branches get the same effect with inv().
                    maskFlag = maskFlag and -0x5
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and -0x9
                }
                4 -> {
                    header_image_url = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x10.inv()
                }
                5 -> {
                    header_image_url_white = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x20.inv()
                }
                6 -> {
                    portfolio_logo_url = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x40.inv()
                }
                7 -> {
                    building_logo_url = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x80.inv()
                }
                8 -> {
                    loading_image_url = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x100.inv()
                }
                9 -> {
                    primary_color = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x200.inv()
                }
                10 -> {
                    secondary_color = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x400.inv()
                }
                11 -> {
                    accent_color = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x800.inv()
                }
                12 -> {
                    gradient_1 = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x1000.inv()
                }
                13 -> {
                    gradient_2 = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x2000.inv()
                }
                14 -> {
                    // The display_building_image key lands in this local, which is then passed as
                    // displayBuildingImage.
                    display_highrise_image = nullableBooleanAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x4000.inv()
                }
                15 -> {
                    display_logo_for_title = nullableBooleanAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x8000.inv()
                }
                16 -> {
                    display_portfolio_logo = nullableBooleanAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x10000.inv()
                }
                17 -> {
                    icon_color = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x20000.inv()
                }
                18 -> {
                    utility_buttons_location = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x40000.inv()
                }
                19 -> {
                    template_name = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x80000.inv()
                }
                20 -> {
                    home_header_image_url = nullableStringAdapter.fromJson(reader)
                    maskFlag = maskFlag and 0x100000.inv()
                }
                21 -> {
                    header_title = nullableStringAdapter.fromJson(reader)
                    // header_title is the last masked field, and bit 21 is the highest bit that
                    // any branch clears.
                    maskFlag = maskFlag and 0x200000.inv()
                }
                22 -> {
                    // From header_title_position onward, reading a field leaves the mask
                    // unchanged.
                    header_title_position = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    app_icon_android = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    app_icon_ios = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    updated_at = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    deleted_at = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    primary_font_color = nullableStringAdapter.fromJson(reader)
                }
                29 -> {
                    primary_font_weight = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    secondary_font_color = nullableStringAdapter.fromJson(reader)
                }
                31 -> {
                    secondary_font_weight = nullableStringAdapter.fromJson(reader)
                }
                32 -> {
                    buildingUuid = nullableStringAdapter.fromJson(reader)
                }
                // The font key fills the fontHolder parameter.
                33 -> font = nullableFontsHolderAdapter.fromJson(reader)
                34 -> {
                    header_logo_image_alt_text = nullableStringAdapter.fromJson(reader)
                }
                35 -> {
                    header_title_image_alt_text = nullableStringAdapter.fromJson(reader)
                }
                36 -> {
                    header_background_image_alt_text = nullableStringAdapter.fromJson(reader)
                }
                37 -> {
                    button_gradient_1 = nullableStringAdapter.fromJson(reader)
                }
                38 -> {
                    button_gradient_2 = nullableStringAdapter.fromJson(reader)
                }
                39 -> {
                    button_shape = nullableUtilityButtonShapeAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace before construction, so the reader is left positioned just
        // after this object.
        reader.endObject()
        // -4194301 is -1 with bits 2 through 21 cleared: 0x4 through 0x200000 add up to 0x3FFFFC,
        // which is 4194300, and -1 - 4194300 = -4194301. Equality means every field from name to
        // header_title was present, so the plain constructor runs without reflection. If, say,
        // description is missing, bit 3 stays set, the value becomes -4194293, and the reflective
        // branch runs instead.
        if (maskFlag == -4194301) {
            // id is checked here as well, because its bit is never cleared and mask equality says
            // nothing about it.
            return Theme(
                themeId = theme_id ?: throw Util.missingProperty("themeId", "id", reader),
                uuid = uuid,
                name = name,
                description = description,
                headerImageUrl = header_image_url,
                headerImageUrlWhite = header_image_url_white,
                portfolioLogoUrl = portfolio_logo_url,
                buildingLogoUrl = building_logo_url,
                loadingImageUrl = loading_image_url,
                primaryColor = primary_color,
                secondaryColor = secondary_color,
                accentColor = accent_color,
                gradient1 = gradient_1,
                gradient2 = gradient_2,
                displayBuildingImage = display_highrise_image,
                displayLogoForTitle = display_logo_for_title,
                displayPortfolioLogo = display_portfolio_logo,
                iconColor = icon_color,
                utilityButtonsLocation = utility_buttons_location,
                templateName = template_name,
                homeHeaderImageUrl = home_header_image_url,
                headerTitle = header_title,
                headerTitlePosition = header_title_position,
                appIconAndroid = app_icon_android,
                appIconIos = app_icon_ios,
                createdAt = created_at,
                updatedAt = updated_at,
                deletedAt = deleted_at,
                primaryFontColor = primary_font_color,
                primaryFontWeight = primary_font_weight,
                secondaryFontColor = secondary_font_color,
                secondaryFontWeight = secondary_font_weight,
                buildingUuid = buildingUuid,
                fontHolder = font,
                headerLogoImageAltText = header_logo_image_alt_text,
                headerTitleImageAltText = header_title_image_alt_text,
                headerBackgroundImageAltText = header_background_image_alt_text,
                buttonGradient1 = button_gradient_1,
                buttonGradient2 = button_gradient_2,
                utilityButtonShape = button_shape,
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later call use
            // the same reference.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // This list must match Theme's 40 parameters in order, followed by two Int masks
                // and a Util.DEFAULT_CONSTRUCTOR_MARKER slot. If it drifts from Theme, getDeclaredConstructor throws
                // NoSuchMethodException on the first parse that reaches this branch.
                localConstructorRef = Theme::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    FontsHolder::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    UtilityButtonShape::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Cached after the first lookup, so later parses with missing fields skip the
                // reflective search.
                this.constructorRef = localConstructorRef
            }
            // 43 slots = 40 field values + 2 masks + 1 trailing slot for the Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
            val arguments = arrayOfNulls<Any>(43)
            // Arguments follow Theme's parameter order exactly. A value at the wrong index reaches
            // the wrong parameter, or makes newInstance fail with a type mismatch.
            arguments[0] = theme_id ?: throw Util.missingProperty("themeId", "id", reader)
            arguments[1] = uuid
            arguments[2] = name
            arguments[3] = description
            arguments[4] = header_image_url
            arguments[5] = header_image_url_white
            arguments[6] = portfolio_logo_url
            arguments[7] = building_logo_url
            arguments[8] = loading_image_url
            arguments[9] = primary_color
            arguments[10] = secondary_color
            arguments[11] = accent_color
            arguments[12] = gradient_1
            arguments[13] = gradient_2
            arguments[14] = display_highrise_image
            arguments[15] = display_logo_for_title
            arguments[16] = display_portfolio_logo
            arguments[17] = icon_color
            arguments[18] = utility_buttons_location
            arguments[19] = template_name
            arguments[20] = home_header_image_url
            arguments[21] = header_title
            arguments[22] = header_title_position
            arguments[23] = app_icon_android
            arguments[24] = app_icon_ios
            arguments[25] = created_at
            arguments[26] = updated_at
            arguments[27] = deleted_at
            arguments[28] = primary_font_color
            arguments[29] = primary_font_weight
            arguments[30] = secondary_font_color
            arguments[31] = secondary_font_weight
            arguments[32] = buildingUuid
            arguments[33] = font
            arguments[34] = header_logo_image_alt_text
            arguments[35] = header_title_image_alt_text
            arguments[36] = header_background_image_alt_text
            arguments[37] = button_gradient_1
            arguments[38] = button_gradient_2
            arguments[39] = button_shape
            // Mask for parameters 0 to 31, as built while reading; a set bit asks Theme's
            // synthetic constructor to use that parameter's default.
            arguments[40] = maskFlag
            // Mask for parameters 32 to 39, passed with every bit set.
            arguments[41] = -1
            // Slot for the DEFAULT_CONSTRUCTOR_MARKER parameter, which takes null.
            arguments[42] = null
            // Spreads the array into the 43-parameter constructor; an exception thrown inside
            // Theme's initialization arrives wrapped in an InvocationTargetException.
            return localConstructorRef.newInstance(*arguments)
        }
    }

    /**
     * Writes every property under the key that fromJson reads it from, in options order. A null
     * property still goes through its nullable adapter, and whether its key then appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Theme?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.themeId)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("header_image_url")
        nullableStringAdapter.toJson(writer, value.headerImageUrl)
        writer.name("header_image_url_white")
        nullableStringAdapter.toJson(writer, value.headerImageUrlWhite)
        writer.name("portfolio_logo_url")
        nullableStringAdapter.toJson(writer, value.portfolioLogoUrl)
        writer.name("building_logo_url")
        nullableStringAdapter.toJson(writer, value.buildingLogoUrl)
        writer.name("loading_image_url")
        nullableStringAdapter.toJson(writer, value.loadingImageUrl)
        writer.name("primary_color")
        nullableStringAdapter.toJson(writer, value.primaryColor)
        writer.name("secondary_color")
        nullableStringAdapter.toJson(writer, value.secondaryColor)
        writer.name("accent_color")
        nullableStringAdapter.toJson(writer, value.accentColor)
        writer.name("gradient_1")
        nullableStringAdapter.toJson(writer, value.gradient1)
        writer.name("gradient_2")
        nullableStringAdapter.toJson(writer, value.gradient2)
        // Written under display_building_image, the same key fromJson reads into
        // displayBuildingImage, so the flag survives a round trip.
        writer.name("display_building_image")
        nullableBooleanAdapter.toJson(writer, value.displayBuildingImage)
        writer.name("display_logo_for_title")
        nullableBooleanAdapter.toJson(writer, value.displayLogoForTitle)
        writer.name("display_portfolio_logo")
        nullableBooleanAdapter.toJson(writer, value.displayPortfolioLogo)
        writer.name("icon_color")
        nullableStringAdapter.toJson(writer, value.iconColor)
        writer.name("utility_buttons_location")
        nullableStringAdapter.toJson(writer, value.utilityButtonsLocation)
        writer.name("template_name")
        nullableStringAdapter.toJson(writer, value.templateName)
        writer.name("home_header_image_url")
        nullableStringAdapter.toJson(writer, value.homeHeaderImageUrl)
        writer.name("header_title")
        nullableStringAdapter.toJson(writer, value.headerTitle)
        writer.name("header_title_position")
        nullableStringAdapter.toJson(writer, value.headerTitlePosition)
        writer.name("app_icon_android")
        nullableStringAdapter.toJson(writer, value.appIconAndroid)
        writer.name("app_icon_ios")
        nullableStringAdapter.toJson(writer, value.appIconIos)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("primary_font_color")
        nullableStringAdapter.toJson(writer, value.primaryFontColor)
        writer.name("primary_font_weight")
        nullableStringAdapter.toJson(writer, value.primaryFontWeight)
        writer.name("secondary_font_color")
        nullableStringAdapter.toJson(writer, value.secondaryFontColor)
        writer.name("secondary_font_weight")
        nullableStringAdapter.toJson(writer, value.secondaryFontWeight)
        // buildingUuid is the one camelCase key, and it matches its entry in options.
        writer.name("buildingUuid")
        nullableStringAdapter.toJson(writer, value.buildingUuid)
        // fontHolder is written under the font key.
        writer.name("font")
        nullableFontsHolderAdapter.toJson(writer, value.fontHolder)
        writer.name("header_logo_image_alt_text")
        nullableStringAdapter.toJson(writer, value.headerLogoImageAltText)
        writer.name("header_title_image_alt_text")
        nullableStringAdapter.toJson(writer, value.headerTitleImageAltText)
        writer.name("header_background_image_alt_text")
        nullableStringAdapter.toJson(writer, value.headerBackgroundImageAltText)
        writer.name("button_gradient_1")
        nullableStringAdapter.toJson(writer, value.buttonGradient1)
        writer.name("button_gradient_2")
        nullableStringAdapter.toJson(writer, value.buttonGradient2)
        // utilityButtonShape is written under button_shape through the same shape adapter that
        // reads it.
        writer.name("button_shape")
        nullableUtilityButtonShapeAdapter.toJson(writer, value.utilityButtonShape)
        // Closes the object, so all of the writes above must come between beginObject and this
        // call.
        writer.endObject()
    }
}
