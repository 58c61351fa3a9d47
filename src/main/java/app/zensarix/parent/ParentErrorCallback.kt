/*
 * Handles errors for the parent presenter's SDK calls. Whatever the type, it casts the received
 * object to Throwable, logs it through Timber and hides the loading indicator if a view is
 * attached.
 */
package app.zensarix.parent

import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter
import com.dorralio.livesafesdk.common.Result
import timber.log.Timber

class ParentErrorCallback(val presenter: ZensarixParentPresenter, val type: Int) : Result<Any?> {

    override fun call(obj: Any?) {
        when (type) {
            0 -> {
                Timber.e(obj as Throwable?)
                presenter.view?.hideLoading()
            }
            else -> {
                Timber.e(obj as Throwable?)
                presenter.view?.hideLoading()
            }
        }
    }

}
