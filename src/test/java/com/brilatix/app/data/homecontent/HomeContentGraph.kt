/*
 * Adds the home content repositories on top of a DataTestGraph, reusing its context, preferences
 * and interceptors. The one service shared by all three repositories gets
 * ContentTypeAudienceHeaderInterceptor in addition to those interceptors. All their DAOs come from
 * one HomeScreenContentModule database, so content written by one repository can be read by
 * another. signIn authenticates through data.auth, the repository AuthHeaderInterceptor was built
 * with; the tests call it before any content request.
 */
package com.brilatix.app.data.homecontent

import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule
import com.brilatix.app.data.homecontent.repositories.EventsRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.UniversalContentRepositoryImpl
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor
import com.brilatix.stub.backend.BackendStub

/** The home content repositories joined as HomeScreenContentModule provides them, signed in as the demo user. */
class HomeContentGraph(backend: BackendStub) {
    /**
     * Created first: its construction resets the database singletons, including
     * HomeScreenContentDatabase, before db below is provided.
     */
    val data = DataTestGraph(backend)
    private val db = HomeScreenContentModule.provideDataBase(data.context)
    /**
     * ContentTypeAudienceHeaderInterceptor goes fourth, between the universal headers and the
     * language interceptor, as the provider's parameter order requires.
     */
    val service = HomeScreenContentModule.provideApiService(
        data.baseUrl, data.authHeader, data.headers, ContentTypeAudienceHeaderInterceptor(), data.language, data.chucker
    )
    val homeContent = HomeScreenContentRepositoryImpl(
        data.context, data.preferences, service,
        HomeScreenContentModule.provideHomeScreenContentDao(db), HomeScreenContentModule.provideHomeContentDao(db)
    )
    val universalContent = UniversalContentRepositoryImpl(
        service, HomeScreenContentModule.provideUniversalContentDao(db), HomeScreenContentModule.provideSanitizedTagDao(db)
    )
    val events = EventsRepositoryImpl(service, HomeScreenContentModule.provideEventsDao(db))

    /**
     * Returns what authenticateWithCode returns; the tests ignore it.
     */
    suspend fun signIn() = data.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
}
