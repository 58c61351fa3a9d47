/*
 * Makes the base home-screen content repository injectable: the constructor takes the context,
 * shared preferences, API service and both home-content DAOs, and hands them unchanged, in the
 * same order, to BaseHomeScreenContentRepositoryImpl, adding no behavior of its own.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import javax.inject.Inject

class HomeScreenContentRepositoryImpl @Inject constructor(
    context: Context,
    sharedPreferences: SharedPreferences,
    service: HomeScreenContentApiService,
    homeScreenContentDao: HomeScreenContentDao,
    homeContentDao: HomeContentDao
) : BaseHomeScreenContentRepositoryImpl(
    context,
    sharedPreferences,
    service,
    homeScreenContentDao,
    homeContentDao
)
