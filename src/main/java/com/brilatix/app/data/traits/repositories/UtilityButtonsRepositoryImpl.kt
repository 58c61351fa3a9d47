/*
 * Injectable repository that hands shared preferences, the utility-buttons API service and the DAO
 * straight to BaseUtilityButtonsRepositoryImpl and adds no members of its own.
 */
package com.brilatix.app.data.traits.repositories

import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.services.UtilityButtonsApiService
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UtilityButtonsRepositoryImpl @Inject constructor(
    sharedPreferences: SharedPreferences,
    service: UtilityButtonsApiService,
    utilityButtonDb: UtilityButtonDao
) : BaseUtilityButtonsRepositoryImpl(
    sharedPreferences,
    service,
    utilityButtonDb
)
