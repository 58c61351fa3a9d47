/*
 * Injectable concrete MAC repository; its constructor only forwards context, service and
 * preferences to the base class, which holds all behaviour.
 */
package com.brilatix.app.data.macmanager.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.macmanager.services.MACApiService
import javax.inject.Inject

class MACRepositoryImpl @Inject constructor(
    context: Context,
    service: MACApiService,
    sharedPreferences: SharedPreferences
) : BaseMACRepositoryImpl(context, service, sharedPreferences)
