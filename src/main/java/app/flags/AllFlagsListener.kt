/*
 * On any LaunchDarkly flag change, asks the application to store the client's flag values. The
 * list of changed keys is ignored.
 */
package app.flags

import com.brilatix.app.HqoApplication
import com.launchdarkly.sdk.android.LDAllFlagsListener
import com.launchdarkly.sdk.android.LDClient

class AllFlagsListener(
    private val application: HqoApplication,
    private val client: LDClient
) : LDAllFlagsListener {

    override fun onChange(flagKeys: List<String>) {
        application.storeFlagValues(client)
    }

}
