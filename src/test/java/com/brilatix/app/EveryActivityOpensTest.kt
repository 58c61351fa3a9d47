package com.brilatix.app

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Looper
import android.view.InflateException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Every activity the manifest declares opens, under the app's own Application, without a missing resource or view. */
@RunWith(RobolectricTestRunner::class)
class EveryActivityOpensTest {

    @Test
    fun everyActivityOpensWithoutAMissingResource() {
        // compose screens run endless animations: their frames follow the clock instead of running at once
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val missing = activities.mapNotNull { info ->
            // without the extras its callers pass, an activity may stop for other reasons: only a missing resource counts here
            val failure = runCatching {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>).setup()
                shadowOf(Looper.getMainLooper()).idle()
            }.exceptionOrNull()
            generateSequence(failure) { it.cause }
                .firstOrNull { it is Resources.NotFoundException || it is InflateException }
                ?.let { "${info.name}: $it" }
        }
        assertEquals("of ${activities.size} activities", emptyList<String>(), missing)
    }
}
