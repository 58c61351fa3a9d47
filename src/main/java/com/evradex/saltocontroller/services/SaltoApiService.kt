/*
 * Declares an empty service type, which SaltoRepositoryImpl receives through its constructor.
 */
package com.evradex.saltocontroller.services

interface SaltoApiService
