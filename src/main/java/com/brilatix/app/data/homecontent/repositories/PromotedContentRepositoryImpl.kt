/*
 * Makes BasePromotedContentRepositoryImpl injectable: it receives shared preferences, the API
 * service and the promoted-content DAO, and passes them through in that order, adding no members
 * of its own.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import javax.inject.Inject

class PromotedContentRepositoryImpl @Inject constructor(
    sharedPreferences: SharedPreferences,
    service: HomeScreenContentApiService,
    promotedContentDao: HomePromotedContentDao
) : BasePromotedContentRepositoryImpl(sharedPreferences, service, promotedContentDao)
