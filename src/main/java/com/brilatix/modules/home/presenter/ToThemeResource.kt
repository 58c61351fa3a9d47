/*
 * Wraps a theme entity in a successful Resource without any loading or validation.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity

internal suspend fun HomePresenter.toThemeResource(entity: ThemeEntity): Resource<ThemeEntity> {
    return Resource.success(entity)
}
