/*
 * Returns universal content as Resource-wrapped nullable entities for a request. Content tags for
 * a building come as a plain Flow of lists, with no Resource status.
 */
package com.brilatix.services

import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import kotlinx.coroutines.flow.Flow

interface UniversalContentRepository {

    suspend fun loadUniversalContent(universalContentRequest: UniversalContentRequest):
            Flow<Resource<UniversalContentEntity?>>

    suspend fun observeContentTags(buildingUuid: String): Flow<List<SanitizedTagEntity>>
}
