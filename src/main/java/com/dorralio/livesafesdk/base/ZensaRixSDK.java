package com.dorralio.livesafesdk.base;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.analytics.Tracker;
import com.dorralio.analytics.GaAnalyticsWrapper;
import com.dorralio.analytics.GoogleAnalyticsService;
import com.dorralio.analytics.PackageHelper;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.auth.ZensaRixAuth;
import com.dorralio.livesafesdk.chat.ChatTable;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.common.Theme;
import com.dorralio.livesafesdk.emergency.TrackedEvents;
import com.dorralio.livesafesdk.featuretoggle.FeatureToggle;
import com.dorralio.livesafesdk.login.UserWebService;
import com.dorralio.livesafesdk.organization.OrganizationWebService;
import com.dorralio.livesafesdk.push.PushRegistrationHelper;
import com.dorralio.livesafesdk.tip.EmergencyCall;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.tip.TipTable;
import com.dorralio.livesafesdk.tip.TipType;
import com.dorralio.livesafesdk.utils.Prefs;
import com.dorralio.livesafesdk.utils.Validate;
import com.dorralio.locationtracker.LocationRequestHelper;
import com.dorralio.locationtracker.LocationResultHelper;
import com.dorralio.locationtracker.LocationTracker;
import com.dorralio.locationtracker.LocationUpdatesBroadcastReceiver;
import com.dorralio.locationtracker.LocationUtils;
import com.dorralio.locationtracker.RequestingType;
import com.dorralio.nxtenterprise.analytics.AnalyticsManager;
import com.dorralio.nxtenterprise.analytics.AnalyticsWrapper;
import com.dorralio.nxtenterprise.utils.Base62;
import com.dorralio.nxtenterprise.utils.PollingService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFilter;
import rx.internal.operators.OnSubscribeFlattenIterable;
import rx.internal.util.RxRingBuffer;
import rx.schedulers.Schedulers;

/**
 * This class facilitate consumers on using the features provided by ZensaRix Api'.
 * Use the ZensaRixSDK.create method to create an instance of ZensaRixSDK
 * <pre class="code">
 *     <code class="java">
 *         ZensaRixAuth zensaRixAuth = ZensaRixAuthBuilder.newInstance()
 *                .baseUrl(Constants.DEV_API_ROOT)
 *                .key(Constants.KEY)
 *                .secret(Constants.SECRET)
 *                .build();
 *
 *         ZensaRixSDK.create(this, zensaRixAuth);
 *     </code>
 * </pre>
 *
 *
 */

public class ZensaRixSDK {

    /**
     * Pref key for the serialized TrackedEvents of tips whose IDs go out with location updates; an
     * empty string means none.
     */
    public static final String PK_EVENT_IDS = "preferencesTrackedEventIds";

    /**
     * Process-wide instance. It is null until the first create() or setInstance(), and each later
     * call replaces it.
     */
    private static ZensaRixSDK INSTANCE;
    private final ZensaRixAuth sdkAuth;
    private Tracker tracker;
    public PollingService daaPollingService;
    private PendingIntent locationPendingIntent;
    /**
     * Held weakly so the SDK does not keep the passed Context alive; every get() may return null
     * once that Context is collected.
     */
    private final WeakReference<Context> contextWeakReference;
    private User user;
    private Organization organization;
    private long orgId;
    /**
     * Cached value of the "foreground_toggle" pref. Null means it has not been read yet in this
     * process.
     */
    private static Boolean isForegroundServiceEnabled = null;

    /**
     * Pref key holding the Base64 form of the vendor key last used to create the SDK.
     */
    static final String PK_VENDOR_KEY = "hashedKey";

    /**
     * Creates a ZensaRix SDK instance
     *
     * @param context  instance of Context
     * @param sdkAuth instance of SDKAuth. use zensaRixAuthBuilder to create.
     *                 <pre class="code">
     *                     <code class="java">
     *                         ZensaRixAuth zensaRixAuth = ZensaRixAuthBuilder.newInstance()
     *                                      .baseUrl(Constants.DEV_API_ROOT)
     *                                      .key(Constants.KEY)
     *                                      .secret(Constants.SECRET)
     *                                      .build();
     *                     </code>
     *                 </pre>
     */
    public ZensaRixSDK(final Context context, final ZensaRixAuth sdkAuth) {
        // vendorKeyCheck runs before getSavedUser, so a user cleared because the vendor key
        // changed is never loaded.
        Validate.notNull(context, "context");
        Validate.notNull(sdkAuth, "zensaRixAuth");
        contextWeakReference = new WeakReference<>(context);

        this.sdkAuth = sdkAuth;
        // Started by the safety map: keeps the tip types, which name and mark the map's reports,
        // fresh while it is shown.
        daaPollingService = new PollingService(60_000L, this::fetchTipTypes, null);
        vendorKeyCheck(context);
        user = User.getSavedUser(context);
        // A restored user is identified to analytics right away, without waiting for startSession.
        if (user != null) {
            AnalyticsManager.Companion.identify(Long.toString(user.getId()));
        }

        organization = Organization.getSavedOrg(context);
        if (organization != null) {
            // orgId stays 0 when no organization is saved; setOrganization(Long, ...) rejects that
            // value.
            orgId = organization.getId();
        }

        // Google Analytics service used by the default analytics wrapper
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of the analytics calls.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        PackageHelper.Companion.setPackageName(context.getApplicationContext().getPackageName());

        GoogleAnalyticsService gaService = new Retrofit.Builder()
                .baseUrl("https://www.google-analytics.com")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(GoogleAnalyticsService.class);

        // The GA wrapper is the default subscriber; others are added through addAnalyticsWrapper.
        AnalyticsManager.Companion.subscribe(new GaAnalyticsWrapper(gaService));
    }

    /**
     * Add an analytics wrapper to track events.
     * The SDK has an {@link com.dorralio.analytics.GaAnalyticsWrapper} that is used by default.
     *
     * @param wrapper a specific {@link AnalyticsWrapper} implementation.
     */
    public void addAnalyticsWrapper(AnalyticsWrapper wrapper) {
        AnalyticsManager.Companion.subscribe(wrapper);
    }

    /**
     * Returns the properties to be used when sending analytics events.
     * <p>
     * These properties are optionally used by an {@link AnalyticsWrapper} implementation to track
     * organization specific information.
     *
     * @return a map of key value pairs
     */
    public Map<String, String> analyticsProperties() {
        // The map is empty unless both an organization and its cartel are known; the two IDs are
        // added together or not at all.
        Map<String, String> props = new HashMap<>();

        if (organization != null && organization.getCartel() != null) {
            // The organization ID is sent Base62-encoded and the cartel ID as plain decimal.
            props.put("organizationId", getBase62OrganizationId());
            props.put("cartelId", String.valueOf(organization.getCartel().getId()));
        }

        return props;
    }

    /**
     * Copies chat text, hint text and the anonymous flag in place from the first organization type
     * with the same value. Returns whether any type matched.
     */
    private boolean applyCustomizations(List<TipType> orgTypes, TipType tipType) {
        for (TipType customization : orgTypes) {
            if (customization.getValue() == tipType.getValue()) {
                tipType.setChatText(customization.getChatText());
                tipType.setHintText(customization.getHintText());
                tipType.setAnonymousDisabled(customization.isAnonymousDisabled());
                return true;
            }
        }
        return false;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Returns
     * false and starts nothing when no activity can handle the intent.
     */
    private boolean call(Context context, String number) {
        String callUri = "tel:" + number;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(callUri));
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean canHandleIntent = canHandleIntent(context, intent);
        if (canHandleIntent) {
            context.startActivity(intent);
        }
        return canHandleIntent;
    }

    private static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 omits MATCH_DEFAULT_ONLY, so any matching activity counts.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        return resolveInfos.size() > 0;
    }

    /**
     * Create ZensaRix SDK instance.
     *
     * @param context  instance of Context
     * @param zensaRixAuth instance of SDKAuth. use zensaRixAuthBuilder to create.
     *                 <pre class="code">
     *                     <code class="java">
     *                         ZensaRixAuth zensaRixAuth = ZensaRixAuthBuilder.newInstance()
     *                                      .baseUrl(Constants.DEV_API_ROOT)
     *                                      .key(Constants.KEY)
     *                                      .secret(Constants.SECRET)
     *                                      .build();
     *                     </code>
     *                 </pre>
     * @return instance of this ZensaRixSDK class
     */
    @NonNull
    public static ZensaRixSDK create(@NonNull final Context context,@NonNull final ZensaRixAuth zensaRixAuth) {
        // Replaces any earlier instance. The constructor re-runs the vendor key check and reloads
        // the saved user and organization.
        INSTANCE = new ZensaRixSDK(context, zensaRixAuth);
        return INSTANCE;
    }

    /**
     * Gets instance of ZensaRixSDK
     * Please use {@link ZensaRixSDK#create(Context, ZensaRixAuth)} before using this method.
     *
     * @return instance of ZensaRixSDK if created. else null
     */
    public static ZensaRixSDK getInstance() {
        return INSTANCE;
    }

    public static boolean isForegroundServiceEnabled(Context context) {
        // Only the first call with a non-null context reads the pref; later calls return the
        // cache. A null context before that returns false without caching anything.
        if(isForegroundServiceEnabled == null) {
            if(context == null) {
                return false;
            }
            String foregroundToggle = Prefs.with(context).read("foreground_toggle", null);
            if (foregroundToggle == null) {
                isForegroundServiceEnabled = false;
            } else {
                // Boolean.valueOf(String) is true only for "true", ignoring case; any other stored
                // text reads as false.
                isForegroundServiceEnabled = Boolean.valueOf(foregroundToggle);
            }
        }
        return isForegroundServiceEnabled;
    }

    public static boolean isSessionStarted() {
        // A session counts as started once a user is present, whether restored from prefs or set
        // by startSession.
        return ZensaRixSDK.getInstance() != null && ZensaRixSDK.getInstance().getUser() != null;
    }

    public static boolean isUserRegistered() {
        // Registration is judged only by a non-empty first name.
        return isSessionStarted() && !TextUtils.isEmpty(ZensaRixSDK.getInstance().getUser().getFirstName());
    }

    public static void setForegroundServiceEnabled(boolean enabled, Context context) {
        // The cache and the pref are updated together, so isForegroundServiceEnabled never needs
        // to re-read the pref.
        isForegroundServiceEnabled = enabled;
        String foregroundStringPref= String.valueOf(enabled);
        Prefs.with(context).write("foreground_toggle", foregroundStringPref);
    }

    public static void setForegroundServiceEnabledIfNoPriorState(Context context) {
        // readWithoutDefault tells "never set" apart from a stored "false", so an explicit opt-out
        // is kept.
        boolean noPriorToggle = Prefs.with(context).readWithoutDefault("foreground_toggle") == null;
        // Enabled by default only when a session has started and already has an organization.
        if(noPriorToggle && isSessionStarted()
                && ZensaRixSDK.getInstance().getOrganization() != null) {
            setForegroundServiceEnabled(true, context);
        }
    }


    /**
     * Overwrites the singleton; passing null makes getInstance() return null.
     */
    public static void setInstance(final ZensaRixSDK instance) {
        INSTANCE = instance;
    }

    /**
     * Clears the saved user when no vendor key was stored yet or when the auth's hashed key
     * differs from the stored one, then stores the current key.
     */
    private void vendorKeyCheck(Context context) {
        String keyPref = Prefs.with(context).read(PK_VENDOR_KEY);

        // A first run, or any run after this pref was removed, always clears the user.
        if (TextUtils.isEmpty(keyPref)) {
            User.clearUser(context);
        } else if (!TextUtils.isEmpty(sdkAuth.getHashedKey()) &&
                !sdkAuth.getHashedKey().equals(keyPref)){
            User.clearUser(context);
        }

        try {
            // Stores the Base64 of the key's UTF-8 bytes without line breaks. The next
            // construction compares it with getHashedKey().
            String key64 = Base64.encodeToString(sdkAuth.getKey().getBytes("UTF-8"), Base64.NO_WRAP);
            Prefs.with(context).write(PK_VENDOR_KEY, key64);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new session with the server.
     * Use this method to associate your data / UID to the session.
     * After creating a session, you could associate a device push token to this session, saving you the trouble to uniquely map your internal user id to a device push token.
     * For associating push token, see {@link PushRegistrationHelper} class.
     * Make sure to call start session before using any features other than push registration.
     *
     * <pre class="code">
     *     <code class="java">
     *         Result<Void> success = new Result<Void>() {
     *             @Override
     *             public void call(Void v) {
     *              // handle success response
     *             }
     *         };
     *
     *         final Result<Throwable> failure = new Result<Throwable>(){
     *             @Override
     *             public void call(Throwable e) {
     *              // handle error response
     *             }
     *         };
     *
     *         ZensaRixSDK.getInstance().startSession(success, failure, null);
     *     </code>
     * </pre>
     *
     * @param onSuccess to be called if session is started successfully
     * @param onError   to be called if there is an error in starting session
     */
    public void startSession(@NonNull final Result<Void> onSuccess, @NonNull final Result<Throwable> onError, @Nullable final String fcmToken) {
        Validate.sdk();
        Validate.notNull(onSuccess, "onSuccess");
        Validate.notNull(onError, "onError");

        String pushToken = fcmToken;

        // The callbacks below store the new user, load its organization's customization, keep and
        // save that organization, send the push token and refresh tip types.
        User.create(contextWeakReference.get(), pushToken)
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Later callbacks and getUser() read this field.
                        ZensaRixSDK.this.user = user;
                        AnalyticsManager.Companion.identify(Long.toString(user.getId()));
                    }
                })
                .flatMap(new Func1<User, Observable<Organization>>() {
                    @Override
                    public Observable<Organization> call(User user) {
                        // Uses the org ID of the newly created user, not the previously held
                        // orgId.
                        return new OrganizationWebService(contextWeakReference.get()).getOrganizationCustomization(user.getOrgId());
                    }
                })
                .doOnNext(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        // setOrganization(Organization) also starts the organization's feature
                        // toggle fetch.
                        ZensaRixSDK.this.setOrganization(organization);
                    }
                })
                .doOnNext(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        ZensaRixSDK.this.orgId = organization.getId();
                    }
                })
                .doOnNext(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        Organization.saveOrg(getContext(), organization);
                    }
                })
                .doOnNext(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        // The push token is registered only when one was passed in.
                        if (!com.zensarix.reactive.TextUtils.isNullOrEmpty(fcmToken)) {
                            PushRegistrationHelper.sendRegistrationToServer(fcmToken, contextWeakReference.get());
                        }
                    }
                })
                .doOnNext(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        fetchTipTypes();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        // onSuccess fires before passive tracking is attempted. Tracking failures
                        // are only printed and never reach onError.
                        onSuccess.call(null);
                        startPassiveTracking(new Result<Void>() {
                            @Override
                            public void call(Void v) {

                            }
                        }, new Result<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        onError.call(throwable);
                    }
                });

        // Uses the user and orgId held when this line runs, which may be the restored ones. With
        // no user, feature toggles are not loaded here.
        if(user != null) {
            FeatureToggle.INSTANCE.getAndSetFeatureToggleSharedPrefAndLoadSavedPrefsForUser(user.getId(), orgId, contextWeakReference.get());
        }
    }

    /**
     * Ends the current session associated to the current user.
     *
     * @param onSuccess to be called on successfully ending the session
     * @param onError   to be called if there is an error in ending the session
     */
    public void endSession(@NonNull final Result<Void> onSuccess, @NonNull final Result<Throwable> onError) {
        //clear tracked events
        Prefs.with(getContext()).write(PK_EVENT_IDS, "");

        // Tracked events and location tracking are cleared before the checks below run.
        LocationTracker locationTracker = LocationTracker.getInstance(contextWeakReference.get());
        locationTracker.killTracking();

        Validate.userExists();
        Validate.notNull(onSuccess, "onSuccess");
        Validate.notNull(onError, "onError");

        // Local tip and chat tables are reset before the server-side destroy completes.
        TipTable.init(contextWeakReference.get()).reset(); // reset tip table
        ChatTable.init(contextWeakReference.get()).reset(); // reset chat table

        getUser().destroy(contextWeakReference.get())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSuccess.call(null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError.call(throwable);
                    }
                });
        // Fields are cleared at once, not when destroy completes. getUser() returns null from here
        // on, and orgId -1 marks no organization.
        user = null;
        organization = null;
        orgId = -1;
    }

    /**
     * Get the User object associated to this session
     *
     * @return the User if available, else null
     */
    public User getUser() {
        return user;
    }

    public Organization getOrganization() {
        return organization;
    }

    /**
     * @return organization id
     */
    public long getOrganizationId() {
        Validate.sdk();
        // Returns 0 before any organization is known and -1 after endSession.
        return orgId;
    }

    public String getBase62OrganizationId() {
        // Base62 of the numeric org ID, the same value sent in analyticsProperties.
        return Base62.encode(getOrganizationId());
    }

    /**
     * Needs a non-null organization, because getAllTipTypes() is read eagerly here.
     */
    public void fetchTipTypes() {
        final TipTypeTable tipTypeTable = TipTypeTable.init(getInstance().getContext());
        final List<TipType> orgTypes = organization.getAllTipTypes();
        // Unrolls each list from the web service into single TipType items, prefetching up to
        // RxRingBuffer.SIZE.
        Observable<TipType> tipTypes = OnSubscribeFlattenIterable.createFrom(
                new TipTypeWebService(getInstance().getContext()).getTipTypes(),
                new Func1<List<TipType>, Iterable<TipType>>() {
                    @Override
                    public Iterable<TipType> call(List<TipType> tipTypes) {
                        return tipTypes;
                    }
                }, RxRingBuffer.SIZE);
        // every type is stored; only the ones the organization customizes pass on
        Observable.unsafeCreate(new OnSubscribeFilter<>(tipTypes, new Func1<TipType, Boolean>() {
                    @Override
                    public Boolean call(TipType tipType) {
                        // The customization is applied before replace(), so the stored row carries
                        // the organization's texts.
                        boolean replace = applyCustomizations(orgTypes, tipType);
                        tipTypeTable.replace(tipType);
                        return replace;
                    }
                }))
                .toList()
                .subscribe(new Action1<List<TipType>>() {
                    @Override
                    public void call(List<TipType> tipTypes) {
                        // do nothing in particular
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Needs a current user. Errors are only printed, and onSuccess is not called on failure.
     */
    public void getTips(@NonNull final Result<List<Tip>> onSuccess) {
        new TipsWebservice(getContext())
                .getTips(getUser().getId())
                .subscribe(new Action1<List<Tip>>() {
                    @Override
                    public void call(List<Tip> tips) {
                        onSuccess.call(tips);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Get the SDKAuth associated with this SDK.
     *
     * @return the SDKAuth instance associated with this instance of ZensaRixSDK
     */
    public ZensaRixAuth getSdkAuth() {
        Validate.sdk();
        return sdkAuth;
    }

    public void setTheme(@NonNull Theme theme) {
        Validate.sdk();
        Validate.notNull(theme, "theme");
        Prefs.with(contextWeakReference.get()).writeTheme(theme);
    }

    /**
     * Set tracker to your object property.
     *
     * @param tracker instance of Tracker
     */
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Get tracker object if available
     *
     * @return tracker object if set by you. else null
     */
    public Tracker getTracker() {
        return tracker;
    }

    /**
     * Call this method to set organization to a session.
     *
     * @param cartelId  this is the orgId
     * @param onSuccess to be called on successfully updating organization
     * @param onError   to be called if there is an error in setting organization
     */
    public void setOrganization(Long cartelId, final Result<Long> onSuccess, final Result<Throwable> onError) {
        // orgId > 0 means an organization must already be known before it can be changed.
        Validate.userExists();
        Validate.bool(orgId > 0, "invalid organization id: " + orgId);
        final OrganizationWebService organizationWebService = new OrganizationWebService(contextWeakReference.get());
        // The ID the server returns, not cartelId itself, selects the customization that gets
        // fetched.
        new UserWebService(contextWeakReference.get()).setOrganization(cartelId)
                .flatMap(new Func1<Long, Observable<Organization>>() {
                    @Override
                    public Observable<Organization> call(Long aLong) {
                        return organizationWebService.getOrganizationCustomization(aLong);
                    }
                })
                .doOnNext(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        ZensaRixSDK.this.setOrganization(organization);
                    }
                })
                .map(new Func1<Organization, Long>() {
                    @Override
                    public Long call(Organization organization) {
                        // onSuccess receives the organization's own ID.
                        return organization.getId();
                    }
                })
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long orgId) {
                        // Tip types are refreshed so their customizations match the new
                        // organization.
                        fetchTipTypes();
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onSuccess.call(aLong);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError.call(throwable);
                    }
                });
    }

    /**
     * May return null once the Context is collected.
     */
    public Context getContext() {
        Validate.sdk();
        return contextWeakReference.get();
    }

    /**
     * Start emergency tip tracking.
     *
     * @param tip             instance of Tip
     * @param onStartTracking to be called if tracking started
     * @param onError         to be called if there is an error in starting tracking
     */
    public void startEmergencyTracking(Tip tip, @NonNull Result<Void> onStartTracking, @NonNull final Result<Throwable> onError) {
        startEmergencyTracking(tip, true, onStartTracking, onError);
    }

    /**
     * Same as startEmergencyTracking but doesn't show the tracking notification.
     */
    public void startEmergencyTrackingNoNotification(@NonNull Tip tip, @NonNull Result<Void> onStartTracking, @NonNull final Result<Throwable> onError) {
        startEmergencyTracking(tip, false, onStartTracking, onError);
    }

    private void startEmergencyTracking(@NonNull Tip tip, boolean showNotification, @NonNull Result<Void> onStartTracking, @NonNull final Result<Throwable> onError) {
        // When location services are off, no tracking state or pref is touched.
        if (!LocationUtils.isLocationServicesOn(getContext())) {
            onError.call(new IllegalStateException("Location Services Off"));
        } else {
            try {
                LocationTracker locationTracker = LocationTracker.getInstance(contextWeakReference.get());
                // Any IllegalStateException in this block goes to onError, and onStartTracking is
                // not called.
                locationTracker.startActiveTracking(getPendingIntent());

                if (showNotification) {
                    final LocationResultHelper helper = new LocationResultHelper(
                            contextWeakReference.get(), null);
                    helper.showEmergencyNotification();
                }

                // Add the tip ID to the list of IDs that we send with location updates.
                TrackedEvents trackedEventIds = TrackedEvents.fromPrefString(Prefs.with(getContext()).read(PK_EVENT_IDS));
                // The map is read, updated and written back, so tips already tracked stay listed;
                // the key is the tip ID and the value is its type value.
                trackedEventIds.put(tip.getId(), tip.getType().getValue());
                Prefs.with(getContext()).write(PK_EVENT_IDS, trackedEventIds.toPrefString());

                onStartTracking.call(null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                onError.call(e);
            }
        }
    }

    /**
     * Start emergency call.
     * <p>
     * If the EmergencyCall object has a tip type id, a tip is submitted and emergency tracking is started.
     * The device must be able to handle the dial intent for the call to be placed.
     *
     * @param call      instance of EmergencyCall
     * @param onSuccess to be called on successfully creating tip
     * @param onError   to be called if the number is missing or the tip could not be submitted
     */
    public void makeCall(EmergencyCall call, @NonNull final Result<Tip> onSuccess, @NonNull final Result<Exception> onError) {
        // A missing number fails before anything is dialed or submitted.
        if (TextUtils.isEmpty(call.getNumber())) {
            onError.call(new IllegalArgumentException(getContext().getString(R.string.emergency_call_error_missing_number)));
            return;
        }
        call(getContext(), call.getNumber());
        if (call.getTipTypeId() != null) { //this means you want to do the tracking
            // The type comes from the local TipTypeTable, which fetchTipTypes fills.
            Tip createdTip = new Tip.Builder()
                    .setDescription("User is calling " + call.getNumber())
                    .setAnonymous(false)
                    .setType(TipTypeTable.getInstance().get(call.getTipTypeId()))
                    .setOrgId(ZensaRixSDK.getInstance().getOrganizationId())
                    .build();

            createdTip.submitTip(new Result<Tip>() {
                @Override
                public void call(Tip tip) {
                    // onSuccess runs before tracking starts; a tracking failure only shows a
                    // toast.
                    onSuccess.call(tip);
                    startEmergencyTracking(tip, new Result<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // do nothing
                        }
                    }, new Result<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(ZensaRixSDK.this.getContext(), ZensaRixSDK.this.getContext().getString(R.string.unable_to_start_tracking), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }, new Result<Tip>() {
                @Override
                public void call(Tip tip) {
                    onError.call(new Exception(ZensaRixSDK.this.getContext().getString(R.string.emergency_call_tip_fail)));
                }
            });
        } else { //This means you only want make the actual call.
            // Passes a null tip because none was submitted.
            onSuccess.call(null);
        }
    }

    /**
     * Start passive tracking.
     *
     * @param onSuccess to be called on successfully tracking started
     * @param onError   if there is an error in start tracking
     */
    public void startPassiveTracking(@NonNull Result<Void> onSuccess, @NonNull Result<Throwable> onError) {
        if (!LocationUtils.isLocationServicesOn(getContext())) {
            onError.call(new IllegalStateException(getContext().getString(R.string.error_location_services_off)));
            return;
        }

        // Passive tracking is not started while active tracking is on; active tracking keeps
        // running.
        if (!isEmergencyTracking()) {
            try {
                LocationTracker locationTracker = LocationTracker.getInstance(contextWeakReference.get());
                locationTracker.startPassiveTracking(getPendingIntent());
            } catch (IllegalStateException e) {
                onError.call(e);
                return;
            }
        }
        onSuccess.call(null);
    }

    /**
     * Stops the emergency tracking. If the user is only in Passive then this won't stop tracking.
     */
    public void stopEmergencyTracking() {
        // Remove the tracked events list from the prefs
        Prefs.with(getContext()).write(PK_EVENT_IDS, "");

        // Stop the Active update service
        LocationTracker locationTracker = LocationTracker.getInstance(contextWeakReference.get());
        // Only active updates are stopped; passive tracking continues.
        locationTracker.stopActiveTracking();

        // Remove the emergency tracking notification
        NotificationManager notificationManager = (NotificationManager) contextWeakReference.get().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(600);
    }

    /**
     * Check whether emergency tracking is on.
     *
     * @return true if tracking is on, false otherwise
     */
    public boolean isEmergencyTracking() {
        // Emergency tracking means the stored requesting type is ACTIVE.
        return LocationRequestHelper.getRequestingType(contextWeakReference.get()) == RequestingType.ACTIVE;
    }

    public PendingIntent getPendingIntent() {
        // With no injected intent, a broadcast to LocationUpdatesBroadcastReceiver is built.
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls resolve to the same
        // PendingIntent.
        if (locationPendingIntent == null) {
            final Intent intent = new Intent(contextWeakReference.get(), LocationUpdatesBroadcastReceiver.class);
            // The action is part of the intent's identity, so changing it yields a different
            // PendingIntent.
            intent.setAction("com.google.android.gms.location.sample.backgroundlocationupdates.action.PROCESS_UPDATES");
            return PendingIntent.getBroadcast(contextWeakReference.get(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return locationPendingIntent;
        }
    }

    public void updateUser() {
        // Reloads from prefs; the result is null if none is saved.
        user = User.getSavedUser(getContext());
    }

    public void setOrganization(Organization organization) {
        // Every path that sets the organization also starts a feature toggle fetch and persists
        // it.
        this.orgId = organization.getId();
        this.organization = organization;

        FeatureToggle.INSTANCE.getOrgFeatureToggleFromApi(organization.getId(), contextWeakReference.get());

        // Save to prefs
        Organization.saveOrg(getContext(), organization);
    }

    /**
     * Once set, getPendingIntent returns this instead of building its own.
     */
    public void setLocationPendingIntent(PendingIntent locationPendingIntent) {
        this.locationPendingIntent = locationPendingIntent;
    }
}
