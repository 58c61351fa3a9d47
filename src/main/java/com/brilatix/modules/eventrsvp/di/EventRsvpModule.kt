/*
 * Dagger module that supplies EventRsvpPresenter wherever an EventRsvpContract.Presenter is
 * injected, without a separate provider method.
 */
package com.brilatix.modules.eventrsvp.di

import com.brilatix.modules.eventrsvp.contract.EventRsvpContract
import com.brilatix.modules.eventrsvp.presenter.EventRsvpPresenter
import dagger.Binds
import dagger.Module

@Module
internal abstract class EventRsvpModule {

    @Binds
    abstract fun bindPresenter(presenter: EventRsvpPresenter): EventRsvpContract.Presenter
}
