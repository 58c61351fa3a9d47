/*
 * Handles a success result by logging it, hiding the presenter's loading indicator when a view is
 * attached, and then running the caller-supplied callback, in that order.
 */
package app.zensarix.parent

import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter
import com.dorralio.livesafesdk.common.Result
import timber.log.Timber

class ParentOrganizationSuccessCallback(val presenter: ZensarixParentPresenter, val callback: () -> Unit) : Result<Any?> {

    override fun call(organizationId: Any?) {
        Timber.d("setOrganization success")
        presenter.view?.hideLoading()
        callback()
    }

}
