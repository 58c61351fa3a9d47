/*
 * Hides loading, then shows the failure type held in the passed reference's element.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.jwt.SsoAuthFailureType
import kotlin.jvm.internal.Ref

suspend fun SsoPresenter.signUpWithSsoFailed(error: Ref.ObjectRef<SsoAuthFailureType>) {
    view?.hideLoading()
    view?.showAuthFailure(error.element)
}
