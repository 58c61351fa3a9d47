/*
 * Builds the app's auth repository by passing an API service, shared preferences, a token provider
 * and data-access objects for buildings, payments, theme, user info, cards, utility buttons, home
 * content and companies straight to BaseAuthRepositoryImpl, adding no behaviour of its own.
 */
package com.brilatix.app.data.auth.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.auth.services.AuthApiService
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Injected constructor; the coroutine scope and dispatchers provider are kept as private
 * properties here and also forwarded to the base class, so both levels hold the same references.
 */
class AuthRepositoryImpl @Inject constructor(
    context: Context,
    service: AuthApiService,
    sharedPreferences: SharedPreferences,
    tokenProvider: TokenProvider,
    buildingsDao: BuildingDao,
    paymentDao: PaymentDao,
    themeDao: ThemeDao,
    userInfoDao: UserInfoDao,
    paymentCardsDao: PaymentCardDao,
    utilityButtonsDao: UtilityButtonDao,
    homeContentDao: HomeContentDao,
    homePromotedContentDao: HomePromotedContentDao,
    companyDao: CompanyDao,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : BaseAuthRepositoryImpl(
    context,
    service,
    sharedPreferences,
    tokenProvider,
    buildingsDao,
    paymentDao,
    themeDao,
    userInfoDao,
    paymentCardsDao,
    utilityButtonsDao,
    homeContentDao,
    homePromotedContentDao,
    companyDao,
    defaultCoroutinesScope,
    defaultDispatchersProvider
)
