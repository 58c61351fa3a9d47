/*
 * Supplies the invitation code subcomponent built for a given fragment.
 */
package com.brilatix.mobileaccess.modules.invitationcode.di

import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment

interface InvitationCodeComponentProvider {
    fun provideComponent(fragment: InvitationCodeFragment): InvitationCodeComponent
}
