/*
 * Checks the theme resource's status and returns true only for LOADING; every other status yields
 * false.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.theme.ThemeEntity

private fun isThemeLoading(resource: Resource<ThemeEntity?>): Boolean = resource.status == Status.LOADING
