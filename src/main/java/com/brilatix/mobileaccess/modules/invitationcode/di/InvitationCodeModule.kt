/*
 * Binds the invitation code contract's presenter and router interfaces to their concrete classes,
 * so the subcomponent supplies those implementations wherever the interfaces are injected.
 */
package com.brilatix.mobileaccess.modules.invitationcode.di

import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter
import com.brilatix.mobileaccess.modules.invitationcode.router.InvitationCodeRouter

import dagger.Binds
import dagger.Module

@Module
abstract class InvitationCodeModule {

    @Binds
    abstract fun bindPresenter(presenter: InvitationCodePresenter): InvitationCodeContract.Presenter

    @Binds
    abstract fun bindRouter(router: InvitationCodeRouter): InvitationCodeContract.Router
}
