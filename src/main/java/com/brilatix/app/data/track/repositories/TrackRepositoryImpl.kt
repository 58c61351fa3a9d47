/*
 * Provides an injectable TrackRepositoryImpl. It receives ten dependencies from the injector and
 * passes them unchanged, in the same order, to BaseTrackRepositoryImpl, adding no members of its
 * own.
 */
package com.brilatix.app.data.track.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.track.services.TrackApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The argument order here must match the BaseTrackRepositoryImpl constructor. Adding a dependency
 * there means adding it to this signature as well.
 */
class TrackRepositoryImpl @Inject constructor(service: TrackApiService,
                                              sharedPreferences: SharedPreferences,
                                              context: Context, userInfoDao: UserInfoDao,
                                              buildingsDao: BuildingDao,
                                              userInfoService: UserInfoApiService,
                                              buildingsService: BuildingsPublicApiService,
                                              tokenProvider: TokenProvider,
                                              defaultCoroutinesScope: CoroutineScope,
                                              defaultDispatchersProvider: DispatchersProvider
) : BaseTrackRepositoryImpl(service, sharedPreferences, context,
        userInfoDao, buildingsDao, userInfoService, buildingsService, tokenProvider,
        defaultCoroutinesScope, defaultDispatchersProvider)
