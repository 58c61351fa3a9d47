/*
 * Retrofit API that fetches and decodes one building's theme, putting the building UUID into the
 * request path.
 */
package com.brilatix.app.data.theme.services

import com.brilatix.app.data.theme.entities.Theme

import retrofit2.http.GET
import retrofit2.http.Path

interface ThemeApiService {
    @GET("api/buildings/{buildingUuid}/theme")
    suspend fun getTheme(@Path(value = "buildingUuid") buildingUuid: String): Theme
}
