/*
 * Binds SaltoRepository to an injected SaltoApiService, which it keeps privately, and declares no
 * members of its own.
 */
package com.evradex.saltocontroller.data.reposotories

import com.evradex.saltocontroller.repositories.SaltoRepository
import com.evradex.saltocontroller.services.SaltoApiService
import javax.inject.Inject

class SaltoRepositoryImpl @Inject constructor(
    private val service: SaltoApiService
) : SaltoRepository
