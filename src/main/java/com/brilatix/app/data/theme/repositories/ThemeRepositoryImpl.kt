/*
 * Injectable theme repository; it passes its context, API service and DAO to
 * BaseThemeRepositoryImpl and adds no behaviour of its own.
 */
package com.brilatix.app.data.theme.repositories

import android.content.Context

import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.services.ThemeApiService

import javax.inject.Inject

class ThemeRepositoryImpl @Inject constructor(
    context: Context,
    service: ThemeApiService,
    themesDb: ThemeDao
) : BaseThemeRepositoryImpl(context, service, themesDb)
