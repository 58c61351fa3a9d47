package com.brilatix.entities.theme

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Domain copy of a building's theme. Built positionally from Theme.toThemeEntity and from the
 * cached ThemeDb row, so the parameter order follows the network model.
 */
data class ThemeEntity(
    val themeId: Long,
    val uuid: String?,
    val name: String?,
    val description: String?,
    val headerImageUrl: String?,
    val headerImageUrlWhite: String?,
    val portfolioLogoUrl: String?,
    val buildingLogoUrl: String?,
    val loadingImageUrl: String?,
    val primaryColor: String?,
    val secondaryColor: String?,
    val accentColor: String?,
    val gradient1: String?,
    val gradient2: String?,
    val displayBuildingImage: Boolean?,
    val displayLogoForTitle: Boolean?,
    val displayPortfolioLogo: Boolean?,
    val iconColor: String?,
    val utilityButtonsLocation: String?,
    val templateName: String?,
    val homeHeaderImageUrl: String?,
    val headerTitle: String?,
    val headerTitlePosition: String?,
    val appIconAndroid: String?,
    val appIconIos: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val primaryFontColor: String?,
    val primaryFontWeight: String?,
    val secondaryFontColor: String?,
    val secondaryFontWeight: String?,
    val buildingUuid: String?,
    val fontHolder: FontsHolderEntity?,
    val headerLogoImageAltText: String?,
    val headerTitleImageAltText: String?,
    val headerBackgroundImageAltText: String?,
    val buttonGradient1: String?,
    val buttonGradient2: String?,
    val utilityButtonShape: UtilityButtonShapeEntity?,
) : Serializable, Parcelable {

    // The names the theme providers and screens read, over the fields the API sends.
    val gradientStartColor: String? get() = gradient1
    val gradientEndColor: String? get() = gradient2
    val toolbarStartColor: String? get() = gradient1
    val toolbarEndColor: String? get() = gradient2
    val moduleStartColor: String? get() = buttonGradient1
    val moduleEndColor: String? get() = buttonGradient2
    val moduleTextColor: String? get() = iconColor
    val textColor: String? get() = primaryFontColor
    val useLogoImage: Boolean? get() = displayLogoForTitle
    val useImageLogo: Boolean? get() = displayLogoForTitle
    val logoImage: String? get() = headerImageUrl
    val logoText: String? get() = headerTitle
    val fallbackText: String? get() = name
    val buildingName: String? get() = name
    val buildingLogo: String? get() = buildingLogoUrl
    val buildingLogoDescription: String? get() = headerLogoImageAltText
    val portfolioLogo: String? get() = portfolioLogoUrl
    val portfolioLogoDescription: String? get() = headerTitleImageAltText
    val showPortfolioLogo: Boolean? get() = displayPortfolioLogo
    val usePortfolioLogo: Boolean? get() = displayPortfolioLogo
    val useBackgroundImage: Boolean? get() = displayBuildingImage
    val backgroundImage: String? get() = homeHeaderImageUrl
    val backgroundImageUrl: String? get() = homeHeaderImageUrl
    val backgroundImageDescription: String? get() = headerBackgroundImageAltText
    val imageUrl: String? get() = headerImageUrl
    val splashImage: String? get() = loadingImageUrl

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(themeId)
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(headerImageUrl)
        parcel.writeString(headerImageUrlWhite)
        parcel.writeString(portfolioLogoUrl)
        parcel.writeString(buildingLogoUrl)
        parcel.writeString(loadingImageUrl)
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryColor)
        parcel.writeString(accentColor)
        parcel.writeString(gradient1)
        parcel.writeString(gradient2)
        parcel.writeValue(displayBuildingImage)
        parcel.writeValue(displayLogoForTitle)
        parcel.writeValue(displayPortfolioLogo)
        parcel.writeString(iconColor)
        parcel.writeString(utilityButtonsLocation)
        parcel.writeString(templateName)
        parcel.writeString(homeHeaderImageUrl)
        parcel.writeString(headerTitle)
        parcel.writeString(headerTitlePosition)
        parcel.writeString(appIconAndroid)
        parcel.writeString(appIconIos)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
        parcel.writeString(primaryFontColor)
        parcel.writeString(primaryFontWeight)
        parcel.writeString(secondaryFontColor)
        parcel.writeString(secondaryFontWeight)
        parcel.writeString(buildingUuid)
        parcel.writeSerializable(fontHolder)
        parcel.writeString(headerLogoImageAltText)
        parcel.writeString(headerTitleImageAltText)
        parcel.writeString(headerBackgroundImageAltText)
        parcel.writeString(buttonGradient1)
        parcel.writeString(buttonGradient2)
        parcel.writeString(utilityButtonShape?.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeEntity> = object : Parcelable.Creator<ThemeEntity> {
            override fun createFromParcel(parcel: Parcel): ThemeEntity = ThemeEntity(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as FontsHolderEntity?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { UtilityButtonShapeEntity.valueOf(it) },
            )

            override fun newArray(size: Int): Array<ThemeEntity?> = arrayOfNulls(size)
        }
    }
}
