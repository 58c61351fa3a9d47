/*
 * Loads licenses synchronously and is declared to throw the checked IOException for Java callers.
 */
package com.brilatix.services

import java.io.IOException

interface OpenSourceLicensesRepository {

    @Throws(IOException::class)
    fun loadLicenses(): List<com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity>
}
