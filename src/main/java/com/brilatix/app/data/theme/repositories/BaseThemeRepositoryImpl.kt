/*
 * Serves a building's theme by combining a remote API fetch with a local DAO cache through the
 * network-bound resource base class. The local binder reads and writes theme rows keyed by
 * building uuid, and the remote binder fetches a theme for that uuid. The base class's
 * loadResource decides how the two are combined. observeTheme turns that stream into ThemeEntity
 * resources, while loadTheme reads only the database once. Each mapping spells out every field by
 * hand, so a field added to Theme, ThemeDb or ThemeEntity has to be added to every copy here.
 */
package com.brilatix.app.data.theme.repositories

import android.content.Context
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.database.entities.ThemeDb
import com.brilatix.app.data.theme.entities.Theme
import com.brilatix.app.data.theme.entities.UtilityButtonShape
import com.brilatix.app.data.theme.services.ThemeApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.services.ThemeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Kept abstract so a subclass supplies the rest of ThemeRepository. The query type String is the
 * building uuid throughout.
 */
abstract class BaseThemeRepositoryImpl(
    context: Context,
    val apiService: ThemeApiService,
    val themeDao: ThemeDao
) : CoNetworkBoundResource<String, Theme>(), ThemeRepository {

    /**
     * Cache side used by the base class: each method receives the same building uuid query that
     * observeTheme passes to loadResource.
     */
    override fun localResourceBinder() = object : CoLocalResourceBinder<String, Theme> {
        override suspend fun getResource(query: String): Flow<Theme?> = emitFlow {
            // The non-null assertion throws a NullPointerException when the DAO has no row for
            // this uuid, so this path never emits a null theme. Every row field is copied except
            // fontHolder, which is always null on read.
            themeDao.getThemeByBuildingUuid(query)!!.let {
                Theme(
                    themeId = it.themeId,
                    uuid = it.uuid,
                    name = it.name,
                    description = it.description,
                    headerImageUrl = it.headerImageUrl,
                    headerImageUrlWhite = it.headerImageUrlWhite,
                    portfolioLogoUrl = it.portfolioLogoUrl,
                    buildingLogoUrl = it.buildingLogoUrl,
                    loadingImageUrl = it.loadingImageUrl,
                    primaryColor = it.primaryColor,
                    secondaryColor = it.secondaryColor,
                    accentColor = it.accentColor,
                    gradient1 = it.gradient1,
                    gradient2 = it.gradient2,
                    displayBuildingImage = it.displayBuildingImage,
                    displayLogoForTitle = it.displayLogoForTitle,
                    displayPortfolioLogo = it.displayPortfolioLogo,
                    iconColor = it.iconColor,
                    utilityButtonsLocation = it.utilityButtonsLocation,
                    templateName = it.templateName,
                    homeHeaderImageUrl = it.homeHeaderImageUrl,
                    headerTitle = it.headerTitle,
                    headerTitlePosition = it.headerTitlePosition,
                    appIconAndroid = it.appIconAndroid,
                    appIconIos = it.appIconIos,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt,
                    deletedAt = it.deletedAt,
                    primaryFontColor = it.primaryFontColor,
                    primaryFontWeight = it.primaryFontWeight,
                    secondaryFontColor = it.secondaryFontColor,
                    secondaryFontWeight = it.secondaryFontWeight,
                    buildingUuid = it.buildingUuid,
                    fontHolder = null,
                    headerLogoImageAltText = it.headerLogoImageAltText,
                    headerTitleImageAltText = it.headerTitleImageAltText,
                    headerBackgroundImageAltText = it.headerBackgroundImageAltText,
                    buttonGradient1 = it.buttonGradient1,
                    buttonGradient2 = it.buttonGradient2,
                    utilityButtonShape = when (it.buttonShape) {
                        // Turns the stored string back into a shape by matching each shape's own
                        // type value. For example, a stored value equal to Circle.type gives
                        // Circle, and a null or unknown string gives null.
                        UtilityButtonShape.Rectangle.type -> UtilityButtonShape.Rectangle
                        UtilityButtonShape.Circle.type -> UtilityButtonShape.Circle
                        UtilityButtonShape.Grid.type -> UtilityButtonShape.Grid
                        else -> null
                    }
                )
            }
        }

        // Rows are written only by saveResource below; this method leaves the database unchanged.
        override fun store(query: String, resource: Theme) {
            // Intentionally a no-op.
        }

        // Built with positional arguments, so their order must follow ThemeDb's constructor
        // exactly. The query is passed where the building uuid belongs, in place of the resource's
        // own buildingUuid. This keeps the row findable by the same key getResource looks it up
        // with.
        override fun saveResource(query: String, resource: Theme) = emitFlow {
            // The shape is stored as its type string, or null when the theme has no shape. The
            // read mappings turn that string back into a shape.
            resource.let {
                ThemeDb(
                    it.themeId,
                    it.uuid,
                    it.name,
                    it.description,
                    it.headerImageUrl,
                    it.headerImageUrlWhite,
                    it.portfolioLogoUrl,
                    it.buildingLogoUrl,
                    it.loadingImageUrl,
                    it.primaryColor,
                    it.secondaryColor,
                    it.accentColor,
                    it.gradient1,
                    it.gradient2,
                    it.displayBuildingImage,
                    it.displayLogoForTitle,
                    it.displayPortfolioLogo,
                    it.iconColor,
                    it.utilityButtonsLocation,
                    it.templateName,
                    it.homeHeaderImageUrl,
                    it.headerTitle,
                    it.headerTitlePosition,
                    it.appIconAndroid,
                    it.appIconIos,
                    it.createdAt,
                    it.updatedAt,
                    it.deletedAt,
                    it.primaryFontColor,
                    it.primaryFontWeight,
                    it.secondaryFontColor,
                    it.secondaryFontWeight,
                    query,
                    it.headerLogoImageAltText,
                    it.headerTitleImageAltText,
                    it.headerBackgroundImageAltText,
                    it.buttonGradient1,
                    it.buttonGradient2,
                    it.utilityButtonShape?.type
                )
            }.let {
                // The insert runs inside emitFlow, so it only happens when that flow runs.
                themeDao.insert(it)
            }
        }

        // Never removes anything and always reports that nothing was removed.
        override fun remove(query: String): Theme? = null
    }

    /**
     * Network side: the query uuid is passed directly to the API, and the API's result is emitted
     * as the remote Theme.
     */
    override fun remoteResourceBinder() = object : CoRemoteResourceBinder<String, Theme> {
        override suspend fun getResource(query: String) = emitFlow {
            apiService.getTheme(query)
        }
    }

    /**
     * Keeps the status and error of each Resource from loadResource and changes only its data.
     * Null data stays null because the chain after the conversion uses let, not ?.let.
     */
    override suspend fun observeTheme(buildingUuid: String): Flow<Resource<ThemeEntity?>> =
        loadResource(buildingUuid).map { res: Resource<Theme?> ->
            res.data?.toThemeEntity().let {
                // Because this when is used as an expression, it must cover every Status value. A
                // new status would stop this from compiling until a branch is added.
                when (res.status) {
                    Status.LOADING -> Resource.loading(it)
                    // The converted data is kept with the error, so a cached theme can still reach
                    // the caller while the error is reported.
                    Status.ERROR -> Resource.error(
                        res.error,
                        it
                    )

                    Status.SUCCESS -> Resource.success(it)
                }
            }
        }

    /**
     * Reads the database once with no network call. Unlike getResource, it returns null when no
     * row exists for the uuid.
     */
    override suspend fun loadTheme(buildingUuid: String): ThemeEntity? =
        themeDao.getThemeByBuildingUuid(buildingUuid)?.let {
            // Positional arguments, matched to ThemeEntity's parameter order. The null after
            // buildingUuid sits in the same place where the Theme mapping above sets fontHolder to
            // null.
            ThemeEntity(
                it.themeId,
                it.uuid,
                it.name,
                it.description,
                it.headerImageUrl,
                it.headerImageUrlWhite,
                it.portfolioLogoUrl,
                it.buildingLogoUrl,
                it.loadingImageUrl,
                it.primaryColor,
                it.secondaryColor,
                it.accentColor,
                it.gradient1,
                it.gradient2,
                it.displayBuildingImage,
                it.displayLogoForTitle,
                it.displayPortfolioLogo,
                it.iconColor,
                it.utilityButtonsLocation,
                it.templateName,
                it.homeHeaderImageUrl,
                it.headerTitle,
                it.headerTitlePosition,
                it.appIconAndroid,
                it.appIconIos,
                it.createdAt,
                it.updatedAt,
                it.deletedAt,
                it.primaryFontColor,
                it.primaryFontWeight,
                it.secondaryFontColor,
                it.secondaryFontWeight,
                it.buildingUuid,
                null,
                it.headerLogoImageAltText,
                it.headerTitleImageAltText,
                it.headerBackgroundImageAltText,
                it.buttonGradient1,
                it.buttonGradient2,
                when (it.buttonShape) {
                    // Same string-to-shape matching as in getResource, but it produces the
                    // entity-layer shape types. Any other stored value gives null.
                    UtilityButtonShapeEntity.Rectangle.type -> UtilityButtonShapeEntity.Rectangle
                    UtilityButtonShapeEntity.Circle.type -> UtilityButtonShapeEntity.Circle
                    UtilityButtonShapeEntity.Grid.type -> UtilityButtonShapeEntity.Grid
                    else -> null
                }
            )
        }

}
