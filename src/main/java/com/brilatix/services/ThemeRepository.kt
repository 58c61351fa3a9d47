/*
 * Returns the theme by uuid, either as a Resource-wrapped Flow or as a one-shot load; both allow a
 * null theme.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import kotlinx.coroutines.flow.Flow

interface ThemeRepository {

    suspend fun observeTheme(uuid: String): Flow<Resource<ThemeEntity?>>

    suspend fun loadTheme(uuid: String): ThemeEntity?
}
