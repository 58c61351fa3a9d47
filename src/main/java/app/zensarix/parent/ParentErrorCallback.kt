package app.zensarix.parent

import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter
import com.dorralio.livesafesdk.common.Result
import timber.log.Timber

class ParentErrorCallback(val presenter: ZensarixParentPresenter, val type: Int) : Result<Any?> {

    override fun call(error: Any?) {
        // Both types log and hide loading. A non-Throwable error fails the cast with
        // ClassCastException.
        when (type) {
            0 -> {
                Timber.e(error as Throwable?)
                presenter.view?.hideLoading()
            }
            else -> {
                Timber.e(error as Throwable?)
                presenter.view?.hideLoading()
            }
        }
    }

}
