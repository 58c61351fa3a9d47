/*
 * Builds the open-source license list from two bundled JSON assets: a master list, and a static
 * list whose non-empty fields take precedence. loadLicenses parses both with Moshi into
 * OpenSourceLicenseEntity lists. It then copies static values onto master entries with the same
 * project, appends static-only projects, and sorts and deduplicates the result. The master list is
 * the base, so if it cannot be read or parsed the result is empty even when the static list is
 * present.
 */
package com.brilatix.app.data.opensourcelicenses.repositories

import android.content.Context
import com.brilatix.app.data.opensourcelicenses.entities.OpenSourceLicense
import com.brilatix.core.utils.extensions.readAssetAsString
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.services.OpenSourceLicensesRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Locale
import javax.inject.Inject

internal class OpenSourceLicensesRepositoryImpl @Inject constructor(
    private val context: Context
) : OpenSourceLicensesRepository {

    /**
     * Project names are lowercased with the default locale only for sorting, so "okio" and "Okio"
     * end up next to each other and both are kept. distinctBy compares exact names and keeps the
     * first one. Entries with a null project sort first.
     */
    override fun loadLicenses(): List<OpenSourceLicenseEntity> {
        val staticMasterList = context.readAssetAsString(OPEN_SOURCE_LICENSES_STATIC_FILE_NAME)
            ?.let {
                // Moshi needs the full List<OpenSourceLicense> type because the generic argument
                // is erased at runtime.
                val type = Types.newParameterizedType(List::class.java, OpenSourceLicense::class.java)
                Moshi.Builder().build().adapter<List<OpenSourceLicense>>(type).fromJson(it)
            }
            ?.map(OpenSourceLicense::toEntity)

        val masterList = context.readAssetAsString(OPEN_SOURCE_LICENSES_MASTER_FILE_NAME)
            ?.let {
                val type = Types.newParameterizedType(List::class.java, OpenSourceLicense::class.java)
                Moshi.Builder().build().adapter<List<OpenSourceLicense>>(type).fromJson(it)
            }
            ?.map(OpenSourceLicense::toEntity)
            ?.toMutableList()


        // Copy non-empty fields from static entries onto the matching master entries
        staticMasterList?.forEach { staticEntity ->
            val masterEntity = masterList?.find { it.project == staticEntity.project }
            // Changes the master entity in place and treats empty strings or lists as absent. A
            // static entry with url "" keeps the master url, while a non-empty static version
            // overwrites the master one.
            masterEntity?.apply {
                if (!staticEntity.description.isNullOrEmpty()) description = staticEntity.description
                if (!staticEntity.url.isNullOrEmpty()) url = staticEntity.url
                if (!staticEntity.version.isNullOrEmpty()) version = staticEntity.version
                if (!staticEntity.year.isNullOrEmpty()) year = staticEntity.year
                if (!staticEntity.licenses.isNullOrEmpty()) licenses = staticEntity.licenses
                if (!staticEntity.developers.isNullOrEmpty()) developers = staticEntity.developers
            }
        }

        // Add static-only entries that are missing from the master list
        staticMasterList?.filter { staticEntity ->
            masterList?.none { it.project == staticEntity.project } == true
        }?.let { newEntries ->
            masterList?.addAll(newEntries)
        }

        // Sort and deduplicate by project name (case-sensitive uniqueness preserved)
        return masterList
            ?.sortedBy { it.project?.lowercase(Locale.getDefault()) }
            ?.distinctBy { it.project }
            ?: emptyList()
    }

    companion object {
        private const val OPEN_SOURCE_LICENSES_STATIC_FILE_NAME = "static_open_source_licenses.json"
        private const val OPEN_SOURCE_LICENSES_MASTER_FILE_NAME = "open_source_licenses.json"
    }
}
