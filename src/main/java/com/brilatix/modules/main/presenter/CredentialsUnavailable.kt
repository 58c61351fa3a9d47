/*
 * Reports that no credential matched by passing null to the callback.
 */
package com.brilatix.modules.main.presenter

internal fun MainPresenter.notifyCredentialsUnavailable(callback: (String?) -> Unit) {

    callback(null)
}
