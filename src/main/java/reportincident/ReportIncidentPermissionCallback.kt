/*
 * Receives multiple-permission results for the incident report screen. The type set at
 * construction picks the check: 0 checks camera and storage before running a pending tip action,
 * and any other value checks location.
 */
package reportincident

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment

class ReportIncidentPermissionCallback(
    private val fragment: ReportIncidentFragment,
    private val type: Int,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (type) {
            0 -> {
                // The result must be a Map or this cast throws.
                val map = result as Map<*, *>
                with(ReportIncidentFragment) {
                    // The dialog shows only when both permissions map to false. A missing key
                    // reads as null, so it does not count as denied.
                    if (map[Manifest.permission.CAMERA] == false && map[Manifest.permission.READ_EXTERNAL_STORAGE] == false) {
                        fragment.showPermissionDeniedDialog(
                            fragment.localizedTexts?.get("mobile_access_screen_mobile_access_screen_permissions_not_provided")
                        )
                    } else {
                        // For example, CAMERA true and storage false lands here, so the stored
                        // action runs if one is set.
                        fragment.pendingTipTypeAction?.invoke()
                    }
                }
            }
            else -> {
                val map = result as Map<*, *>
                with(ReportIncidentFragment) {
                    if (map[Manifest.permission.ACCESS_COARSE_LOCATION] == false && map[Manifest.permission.ACCESS_FINE_LOCATION] == false) {
                        fragment.showPermissionDeniedDialog(
                            fragment.localizedTexts?.get("Permisiion_denied_report_description")
                        )
                    }
                }
            }
        }
    }
}
