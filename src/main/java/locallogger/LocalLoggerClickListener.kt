/*
 * Shares local log data through the presenter's exportLogsHelper, starting from the host activity;
 * the mode decides which data is passed.
 */
package locallogger

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.modules.locallogger.details.presenter.LocalLoggerDetailsPresenter
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment

// 0: export the log entries, otherwise share the details through the presenter's helper.
class LocalLoggerClickListener(
    val fragment: LocalLoggerDetailsFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode != 0) {
            val presenter = fragment.presenter as LocalLoggerDetailsPresenter
            // requireActivity throws if the fragment is not attached when clicked.
            val activity: FragmentActivity = fragment.requireActivity()
            // Passes an empty entity list plus the presenter's logDetails, using the
            // three-argument shareLogs.
            presenter.exportLogsHelper.shareLogs(activity, emptyList(), presenter.logDetails)
        } else {
            val presenter = fragment.presenter as LocalLoggerDetailsPresenter
            val activity: FragmentActivity = fragment.requireActivity()
            // Entities are fetched from the presenter at click time, so the share reflects the
            // current list.
            val list: List<LocalLoggerDataEntity> = presenter.getLogEntities()
            presenter.exportLogsHelper.shareLogs(activity, list)
        }
    }
}
