/*
 * Exposes the theme repository from the dependency graph through one accessor.
 */
package com.brilatix.app.data.theme.di

import com.brilatix.services.ThemeRepository

interface ThemeInjectionsProvider {

    fun themeRepository(): ThemeRepository
}
