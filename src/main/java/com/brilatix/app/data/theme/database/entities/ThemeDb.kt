/*
 * Defines the Room row that caches one theme: a caller-supplied id, the building it belongs to,
 * and nullable styling values such as image URLs, colours, font settings, display flags and alt
 * texts. Each constructor parameter is bound to a column by a name from the companion object, so
 * Room reads and writes rows through the constructor. ThemeDao inserts and looks up these rows,
 * and ThemeDatabase registers the class.
 */
package com.brilatix.app.data.theme.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = ThemeDb.THEME_TABLE_NAME
)
/**
 * Every property except themeId and buildingUuid is nullable, so a row read back may lack any
 * styling value and callers must supply their own defaults; Room matches columns by name, so the
 * parameter order need not follow the order of the constants below.
 */
class ThemeDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = THEME_ID_COLUMN_NAME)
    val themeId: Long,
    @ColumnInfo(name = THEME_UUID_COLUMN_NAME)
    val uuid: String?,
    @ColumnInfo(name = THEME_NAME_COLUMN_NAME)
    val name: String?,
    @ColumnInfo(name = THEME_DESCRIPTION_COLUMN_NAME)
    val description: String?,
    @ColumnInfo(name = THEME_HEADER_IMAGE_URL_COLUMN_NAME)
    val headerImageUrl: String?,
    @ColumnInfo(name = THEME_HEADER_IMAGE_URL_WHITE_COLUMN_NAME)
    val headerImageUrlWhite: String?,
    @ColumnInfo(name = THEME_PORTFOLIO_LOGO_URL_COLUMN_NAME)
    val portfolioLogoUrl: String?,
    @ColumnInfo(name = THEME_BUILDING_LOGO_URL_COLUMN_NAME)
    val buildingLogoUrl: String?,
    @ColumnInfo(name = THEME_LOADING_IMAGE_URL_COLUMN_NAME)
    val loadingImageUrl: String?,
    @ColumnInfo(name = THEME_PRIMARY_COLOR_COLUMN_NAME)
    val primaryColor: String?,
    @ColumnInfo(name = THEME_SECONDARY_COLOR_COLUMN_NAME)
    val secondaryColor: String?,
    @ColumnInfo(name = THEME_ACCENT_COLOR_COLUMN_NAME)
    val accentColor: String?,
    @ColumnInfo(name = THEME_GRADIENT_1_COLUMN_NAME)
    val gradient1: String?,
    @ColumnInfo(name = THEME_GRADIENT_2_COLUMN_NAME)
    val gradient2: String?,
    @ColumnInfo(name = THEME_DISPLAY_BUILDING_IMAGE_COLUMN_NAME)
    val displayBuildingImage: Boolean?,
    @ColumnInfo(name = THEME_DISPLAY_LOGO_FOR_TITLE_COLUMN_NAME)
    val displayLogoForTitle: Boolean?,
    @ColumnInfo(name = THEME_DISPLAY_PORTFOLIO_LOGO_COLUMN_NAME)
    val displayPortfolioLogo: Boolean?,
    @ColumnInfo(name = THEME_ICON_COLOR_COLUMN_NAME)
    val iconColor: String?,
    @ColumnInfo(name = THEME_UTILITY_BUTTONS_LOCATION_COLUMN_NAME)
    val utilityButtonsLocation: String?,
    @ColumnInfo(name = THEME_TEMPLATE_NAME_COLUMN_NAME)
    val templateName: String?,
    @ColumnInfo(name = THEME_HOME_HEADER_IMAGE_URL_COLUMN_NAME)
    val homeHeaderImageUrl: String?,
    @ColumnInfo(name = THEME_HEADER_TITLE_COLUMN_NAME)
    val headerTitle: String?,
    @ColumnInfo(name = THEME_HEADER_TITLE_POSITION_COLUMN_NAME)
    val headerTitlePosition: String?,
    @ColumnInfo(name = THEME_APP_ICON_ANDROID_COLUMN_NAME)
    val appIconAndroid: String?,
    @ColumnInfo(name = THEME_APP_ICON_IOS_COLUMN_NAME)
    val appIconIos: String?,
    @ColumnInfo(name = THEME_CREATED_AT_COLUMN_NAME)
    val createdAt: String?,
    @ColumnInfo(name = THEME_UPDATED_AT_COLUMN_NAME)
    val updatedAt: String?,
    @ColumnInfo(name = THEME_DELETED_AT_COLUMN_NAME)
    val deletedAt: String?,
    @ColumnInfo(name = THEME_PRIMARY_FONT_COLOR_COLUMN_NAME)
    val primaryFontColor: String?,
    @ColumnInfo(name = THEME_PRIMARY_FONT_WEIGHT_COLUMN_NAME)
    val primaryFontWeight: String?,
    @ColumnInfo(name = THEME_SECONDARY_FONT_COLOR_COLUMN_NAME)
    val secondaryFontColor: String?,
    @ColumnInfo(name = THEME_SECONDARY_FONT_WEIGHT_COLUMN_NAME)
    val secondaryFontWeight: String?,
    @ColumnInfo(name = THEME_BUILDING_UUID_COLUMN_NAME)
    val buildingUuid: String,
    @ColumnInfo(name = THEME_HEADER_LOGO_IMAGE_ALT_TEXT)
    val headerLogoImageAltText: String?,
    @ColumnInfo(name = THEME_HEADER_TITLE_IMAGE_ALT_TEXT)
    val headerTitleImageAltText: String?,
    @ColumnInfo(name = THEME_HEADER_BACKGROUND_IMAGE_ALT_TEXT)
    val headerBackgroundImageAltText: String?,
    @ColumnInfo(name = THEME_BUTTON_GRADIENT_1)
    val buttonGradient1: String?,
    @ColumnInfo(name = THEME_BUTTON_GRADIENT_2)
    val buttonGradient2: String?,
    @ColumnInfo(name = THEME_BUTTON_SHAPE)
    val buttonShape: String?
) {

    // Changing any column name here alters the schema: opening an existing database under the same
    // ThemeDatabase version then fails Room's integrity check, while raising the version makes
    // ThemeModule's destructive fallback drop all cached themes.
    companion object {

        /**
         * Must stay equal to the table name written literally in ThemeDao's queries, "delete from
         * theme" and "select * from theme", because those strings do not reference this constant.
         */
        const val THEME_TABLE_NAME = "theme"

        /**
         * Primary key supplied by the caller, not generated; since ThemeDao.insert uses REPLACE,
         * inserting a theme whose id already exists removes the old row and writes the new one, so
         * each id holds at most one theme.
         */
        private const val THEME_ID_COLUMN_NAME = "theme_id"
        private const val THEME_UUID_COLUMN_NAME = "uuid"
        /**
         * Queried by ThemeDao.getThemeByBuildingUuid; the column is non-null but not unique, so
         * several theme ids may share one building and the lookup then returns only one of them.
         */
        private const val THEME_BUILDING_UUID_COLUMN_NAME = "building_uuid"
        private const val THEME_NAME_COLUMN_NAME = "name"
        private const val THEME_DESCRIPTION_COLUMN_NAME = "description"
        private const val THEME_HEADER_IMAGE_URL_COLUMN_NAME = "header_image_url"
        private const val THEME_HEADER_IMAGE_URL_WHITE_COLUMN_NAME = "header_image_url_white"
        private const val THEME_PORTFOLIO_LOGO_URL_COLUMN_NAME = "portfolio_logo_url"
        private const val THEME_BUILDING_LOGO_URL_COLUMN_NAME = "building_logo_url"
        private const val THEME_LOADING_IMAGE_URL_COLUMN_NAME = "loading_image_url"
        /**
         * Colour and font values are kept as plain text columns, written and read back unchanged.
         */
        private const val THEME_PRIMARY_COLOR_COLUMN_NAME = "primary_color"
        private const val THEME_SECONDARY_COLOR_COLUMN_NAME = "secondary_color"
        private const val THEME_ACCENT_COLOR_COLUMN_NAME = "accent_color"
        private const val THEME_GRADIENT_1_COLUMN_NAME = "gradient_1"
        private const val THEME_GRADIENT_2_COLUMN_NAME = "gradient_2"
        /**
         * The Boolean? display flags map to nullable INTEGER columns in SQLite, so null, false and
         * true stay distinct when read back.
         */
        private const val THEME_DISPLAY_BUILDING_IMAGE_COLUMN_NAME = "display_building_image"
        private const val THEME_DISPLAY_LOGO_FOR_TITLE_COLUMN_NAME = "display_logo_for_title"
        private const val THEME_DISPLAY_PORTFOLIO_LOGO_COLUMN_NAME = "display_portfolio_logo"
        private const val THEME_ICON_COLOR_COLUMN_NAME = "icon_color"
        private const val THEME_UTILITY_BUTTONS_LOCATION_COLUMN_NAME = "utility_buttons_location"
        private const val THEME_TEMPLATE_NAME_COLUMN_NAME = "template_name"
        private const val THEME_HOME_HEADER_IMAGE_URL_COLUMN_NAME = "home_header_image_url"
        private const val THEME_HEADER_TITLE_COLUMN_NAME = "header_title"
        private const val THEME_HEADER_TITLE_POSITION_COLUMN_NAME = "header_title_position"
        private const val THEME_APP_ICON_ANDROID_COLUMN_NAME = "app_icon_android"
        private const val THEME_APP_ICON_IOS_COLUMN_NAME = "app_icon_ios"
        /**
         * Timestamps are kept as String columns, so Room does no date conversion and any parsing
         * happens wherever they are read.
         */
        private const val THEME_CREATED_AT_COLUMN_NAME = "created_at"
        private const val THEME_UPDATED_AT_COLUMN_NAME = "updated_at"
        private const val THEME_DELETED_AT_COLUMN_NAME = "deleted_at"
        private const val THEME_PRIMARY_FONT_COLOR_COLUMN_NAME = "primary_font_color"
        private const val THEME_PRIMARY_FONT_WEIGHT_COLUMN_NAME = "primary_font_weight"
        private const val THEME_SECONDARY_FONT_COLOR_COLUMN_NAME = "secondary_font_color"
        private const val THEME_SECONDARY_FONT_WEIGHT_COLUMN_NAME = "secondary_font_weight"
        private const val THEME_HEADER_LOGO_IMAGE_ALT_TEXT = "header_logo_image_alt_text"
        private const val THEME_HEADER_TITLE_IMAGE_ALT_TEXT = "header_title_image_alt_text"
        private const val THEME_HEADER_BACKGROUND_IMAGE_ALT_TEXT = "header_background_image_alt_text"
        private const val THEME_BUTTON_GRADIENT_1 = "button_gradient_1"
        private const val THEME_BUTTON_GRADIENT_2 = "button_gradient_2"
        private const val THEME_BUTTON_SHAPE = "button_shape"

    }
}
