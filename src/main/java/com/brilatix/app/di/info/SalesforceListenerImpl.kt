/*
 * Binds a SalesforceListener implementation for injection, receiving a context, token provider,
 * shared preferences, buildings repository, coroutine scope and dispatchers provider.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.SalesforceListener
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class SalesforceListenerImpl @Inject constructor(
    context: Context,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : SalesforceListener {

    companion object
}
