package app.ble.gatt

import android.app.Application
import android.content.Context
import com.assaabloy.mobilekeys.api.MigrationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SDK's default migration session over an old key store. The store's names are hidden strings;
 * here they read "", so the old store is seeded under SharedPrefsMigrator.NAME, the name every
 * migrator then reads. SharedPrefsMigrator's new store is encrypted prefs whose key alias is also
 * hidden: MasterKey rejects the empty alias, so the step fails, the tracker gets the failed step,
 * the run ends with a MigrationException and the old key stays in the old store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultMigrationSessionTest {

    @Test fun defaultSessionOverAnOldStoreStopsAtTheEncryptedStore() {
        val context = RuntimeEnvironment.getApplication()
        val oldStore = context.getSharedPreferences(SharedPrefsMigrator.NAME, Context.MODE_PRIVATE)
        oldStore.edit().putString(SharedPrefsMigrator.NAME, "old-key").commit()
        val reports = mutableListOf<ErrorTypes>()
        val tracker = object : EventTracker {
            override fun onEvent(event: ErrorTypes) { reports.add(event) }
            override fun track(event: String, key: Int) {}
            override fun onKind(kind: ErrorTypes.EventKind) {}
            override fun sendDeviceProperties() {}
            override fun identify(id: String) {}
        }

        try {
            MigrationSessionFactory(context, tracker).createDefaultSession().execute()
            fail("migrated without its encrypted store")
        } catch (e: MigrationException) {
            assertTrue(e.message!!.endsWith("SharedPrefsMigrator"))
        }

        assertTrue(reports.single() is StepFailure)
        assertEquals("old-key", oldStore.getString(SharedPrefsMigrator.NAME, null))
    }

    // A store without old values (a new install, or one already migrated) has nothing to migrate.
    @Test fun defaultSessionOverAnEmptyStoreHasNothingToDo() {
        val tracker = object : EventTracker {
            override fun onEvent(event: ErrorTypes) { fail("reported $event") }
            override fun track(event: String, key: Int) {}
            override fun onKind(kind: ErrorTypes.EventKind) {}
            override fun sendDeviceProperties() {}
            override fun identify(id: String) {}
        }

        MigrationSessionFactory(RuntimeEnvironment.getApplication(), tracker).createDefaultSession().execute()
    }
}
