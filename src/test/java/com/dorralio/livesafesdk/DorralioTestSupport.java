/*
 * Base class for these Robolectric tests, giving each one a running server and a started SDK
 * session. Before each test it makes RxAndroid's main-thread work run on the calling thread and
 * clears the SDK's static table singletons. It then starts a local safety server with one
 * organization and three event types, points ZensaRixAuth's base URL at it, creates the SDK and
 * starts a session. Setup blocks until a session callback fires and the user's event types have
 * been requested. After each test it clears the base URL and the SDK instance, stops the server
 * and clears the singletons again. Subclasses drive the SDK through server, app, userId() and
 * waitFor().
 */
package com.dorralio.livesafesdk;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dorralio.livesafesdk.auth.ZensaRixAuth;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.stubserver.SafetyServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the safety server stand-in with one organization (42, "Tower One") whose users come from
 * this host app's key, points the SDK at it and starts an SDK session.
 */
public abstract class DorralioTestSupport {
    /**
     * KEY and SECRET are registered with the organization on the server and also handed to
     * ZensaRixAuth, so the session signs in as a user of ORG_ID.
     */
    protected static final String KEY = "workplace-client-key";
    protected static final String SECRET = "workplace-secret";
    protected static final long ORG_ID = 42;

    protected SafetyServer server;
    protected Application app;

    @Before
    public void startServerAndSession() throws Exception {
        // The SDK's main-thread hops run at once, so a test can wait on its callbacks.
        RxAndroidPlugins.getInstance().reset();
        // Every main-thread scheduler request now gets Schedulers.immediate(), so callbacks that
        // would be posted to the main thread run on whichever thread delivers the result.
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // Drops any main-thread scheduler AndroidSchedulers has already cached, so the hook
        // registered above takes effect.
        AndroidSchedulers.reset();
        // Clears tables left over from an earlier test before the SDK is created.
        resetSingletons();

        app = RuntimeEnvironment.getApplication();
        server = new SafetyServer().start();
        server.addOrganization(ORG_ID, "Tower One", 7, "Brilatix Campus", KEY, SECRET);
        // Types 1 and 14 are passed true and 99 false; the incident test expects only 1 and 14
        // among the visible tip types, in this order.
        server.addEventType(ORG_ID, 1, "Suspicious activity", "suspicious", true);
        server.addEventType(ORG_ID, 14, "Call security", "call", true);
        server.addEventType(ORG_ID, 99, "Internal", "internal", false);
        // Runs before create(), so the SDK's requests go to this server.
        ZensaRixAuth.setBaseUrl(server.url());

        ZensaRixSDK.create(app, new ZensaRixAuth(KEY, SECRET));
        CountDownLatch started = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Both callbacks count the latch down, so the wait ends on success or failure; a failure
        // is then reported by the assertNull below.
        ZensaRixSDK.getInstance().startSession(v -> started.countDown(), t -> {
            failure.set(t);
            started.countDown();
        }, null);
        // Fails the setup if neither callback fires within 20 seconds.
        assertTrue("session started", started.await(20, TimeUnit.SECONDS));
        assertNull(failure.get());
        // the tip types are fetched after the session started
        waitFor(() -> server.requests.contains("GET /users/" + userId() + "/eventtypes"));
        // Leaves 300 ms after the request is seen for its response to be handled before the test
        // body runs.
        Thread.sleep(300);
    }

    @After
    public void stopServer() throws Exception {
        // The base URL and SDK instance are cleared before the server stops, so the next setup
        // starts from nothing.
        ZensaRixAuth.setBaseUrl(null);
        ZensaRixSDK.setInstance(null);
        server.stop();
        resetSingletons();
    }

    /**
     * Valid only once setup has started the session, since it reads the current SDK instance's
     * user.
     */
    protected long userId() {
        return ZensaRixSDK.getInstance().getUser().getId();
    }

    protected interface Condition {
        boolean met() throws Exception;
    }

    /**
     * Polls every 20 ms, idling the main looper each round so posted work runs. It throws
     * AssertionError once 20 seconds have passed, and an exception from the condition ends the
     * wait with that exception.
     */
    protected static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.met()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The SDK keeps its tables in static singletons; each test starts without them. */
    private static void resetSingletons() throws Exception {
        for (String name : Arrays.asList(
                "com.dorralio.livesafesdk.tip.TipTable", "com.dorralio.livesafesdk.tip.MediaTable",
                "com.dorralio.livesafesdk.chat.ChatTable", "com.dorralio.livesafesdk.base.TipTypeTable",
                "com.dorralio.locationtracker.LocationTracker")) {
            // Class.forName throws if a listed class cannot be loaded, which fails the setup.
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                // Only static fields whose type is exactly the class itself are nulled; other
                // static fields keep their values.
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
