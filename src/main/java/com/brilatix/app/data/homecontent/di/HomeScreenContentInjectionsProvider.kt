/*
 * Lets code outside the injection graph fetch the home-screen config provider and the content,
 * events, universal content and promoted content repositories from whatever component implements
 * it.
 */
package com.brilatix.app.data.homecontent.di

import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl
import com.brilatix.services.EventsRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.UniversalContentRepository
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider

interface HomeScreenContentInjectionsProvider {
    fun provideHomeScreenConfigProvider(): HomeScreenConfigProvider
    /**
     * Returns the concrete implementation, not the HomeScreenContentRepository interface that the
     * module binds it to.
     */
    fun provideHomeScreenContentRepository(): HomeScreenContentRepositoryImpl
    fun provideEventsRepository() : EventsRepository
    fun provideUniversalContentRepository() : UniversalContentRepository
    fun providePromotedContentRepository() : PromotedContentRepository
}
