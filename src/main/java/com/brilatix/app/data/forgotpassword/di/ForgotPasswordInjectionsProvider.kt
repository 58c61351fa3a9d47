/*
 * Contract for handing out the forgot-password repository from a dependency provider.
 */
package com.brilatix.app.data.forgotpassword.di

import com.brilatix.services.ForgotPasswordRepository

interface ForgotPasswordInjectionsProvider {
    fun getForgotPasswordRepository(): ForgotPasswordRepository
}
