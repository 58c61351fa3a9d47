/*
 * Exposes the factory that creates invitation code subcomponents.
 */
package com.brilatix.mobileaccess.modules.invitationcode.di

interface InvitationCodeInjectionsProvider {
    fun invitationCodeComponentFactory(): InvitationCodeComponent.Factory
}
