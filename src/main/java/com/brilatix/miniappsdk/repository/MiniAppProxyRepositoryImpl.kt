/*
 * Injectable implementation of the empty proxy repository, built from a MiniAppProxyService that
 * dependency injection supplies.
 */
package com.brilatix.miniappsdk.repository

import com.brilatix.miniappsdk.services.MiniAppProxyService

import javax.inject.Inject

class MiniAppProxyRepositoryImpl @Inject constructor(
        private val miniAppProxyService: MiniAppProxyService,
) : MiniAppProxyRepository {}
