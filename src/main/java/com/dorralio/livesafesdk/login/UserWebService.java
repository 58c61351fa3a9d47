/*
 * Builds request bodies and sends user calls to the server through a Retrofit interface created
 * from ZensaRixRestAdapter. The calls are create, delete, add and verify phone, set organization,
 * update device token and update name. Every call except createUser uses the id of the user that
 * ZensaRixSDK currently holds. Each returned Observable runs the request on the IO scheduler and
 * delivers results on the Android main thread. addPhone unwraps the server's verification id,
 * which is later passed to verifyPhone along with the SMS code. setOrganization and updateUser
 * turn their empty responses into the values that were sent.
 */
package com.dorralio.livesafesdk.login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.base.User;
import com.dorralio.livesafesdk.common.Name;
import com.dorralio.livesafesdk.common.PhoneNumber;
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter;
import com.dorralio.livesafesdk.utils.ActivityHelper;
import com.dorralio.livesafesdk.utils.Validate;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Wrapper for any and all user calls to the ZensaRix server.
 */
@SuppressWarnings("WeakerAccess")
public final class UserWebService {

    private static final String TAG = UserWebService.class.getSimpleName();

    public UserWebService(final Context context) {
        // Retrofit generates the UserService implementation from the annotations on the interface
        // below.
        userService = new ZensaRixRestAdapter().build(context).create(UserService.class);
        // The app version is read once and sent in the bodies of both createUser and
        // updateDeviceToken.
        appVersion = ActivityHelper.getAppVersion(context);
    }

    /**
     * Hit endpoint to create a user with the supplied information and grab the newly created user
     * @param deviceToken cannot be null
     * @param organizationId may be null
     * @return Observable containing the newly created user
     */
    public Observable<User> createUser(final String deviceToken, @Nullable final Long organizationId) {
        final CreateUserBody body = new CreateUserBody();

        body.deviceToken = deviceToken;
        body.organizationId = organizationId;
        body.appVersion = appVersion;

        body.os = new OS();
        body.os.version = Build.VERSION.RELEASE;
        // The version string is parsed on every call; "5.1.4" gives major 5, minor 1 and patch 4.
        body.sdkVersionNumber = SdkVersion.fromString("5.1.4");

        // subscribeOn moves the network work off the calling thread, and observeOn lets
        // subscribers touch views directly.
        return userService.createUser(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Void> delete() {
        // Uses the current user's id, so ZensaRixSDK must already hold a user. The same applies to
        // every call below.
        return userService.delete(ZensaRixSDK.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Let the server know this users phone number, which will eventually trigger a verification SMS to be sent to this user. It does not provide the user,
     * but it does provide the verification ID.
     *
     * @param number {@link PhoneNumber}
     * @return the verification ID
     */
    public Observable<Integer> addPhone(final PhoneNumber number) {
        // The number is checked before any request is built.
        Validate.notNull(number, "phoneNumber");

        return userService.addPhone(ZensaRixSDK.getInstance().getUser().getId(), number)
                .map(new Func1<VerificationId, Integer>() {
                    @Override
                    public Integer call(final VerificationId verificationId) {
                        return verificationId.verificationId;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Long> setOrganization(final long organizationId) {
        // Zero and negative ids are rejected before any request is made.
        Validate.bool(organizationId > 0, "invalid organization id: " + organizationId);

        return userService.setOrganization(ZensaRixSDK.getInstance().getUser().getId(), organizationId)
                .map(new Func1<Void, Long>() {
                    @Override
                    public Long call(final Void aVoid) {
                        // The empty response is replaced by the id that was sent, so subscribers
                        // get a value to confirm with.
                        return organizationId;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the provided device token to the server.
     *
     * @param deviceToken cannot be null or empty
     */
    public Observable<Void> updateDeviceToken(final String deviceToken) {
        // This rejects both null and an empty token.
        Validate.bool(!TextUtils.isEmpty(deviceToken), "deviceToken cannot be null or empty!");

        // Reuses the creation body shape but leaves organizationId unset.
        final CreateUserBody body = new CreateUserBody();
        body.deviceToken = deviceToken;
        body.appVersion = appVersion;

        body.os = new OS();
        body.os.version = Build.VERSION.RELEASE;
        body.sdkVersionNumber = SdkVersion.fromString("5.1.4");

        return userService.updateDeviceToken(ZensaRixSDK.getInstance().getUser().getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Name> updateUser(final String firstName, final String lastName) {
        // Only the first name is checked, so the last name may be empty.
        Validate.bool(!TextUtils.isEmpty(firstName), "firstName cannot be null or empty!");

        return userService.updateName(ZensaRixSDK.getInstance().getUser().getId(), new Name(firstName, lastName))
                .map(new Func1<Void, Name>() {
                    @Override
                    public Name call(Void aVoid) {
                        // The Name emitted is rebuilt from the values sent, not taken from the
                        // server.
                        return new Name(firstName, lastName);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Verifies a phone using the verification ID.
     *
     * @param verificationId obtained in {@link #addPhone(PhoneNumber)}
     * @param verificationCode cannot be null or empty
     */
    public Observable<Name> verifyPhone(final int verificationId, final String verificationCode) {
        Validate.bool(!TextUtils.isEmpty(verificationCode), "verificationCode cannot be null or empty!");
        // The id must be positive; for example, a verification id of 0 is rejected here.
        Validate.bool(verificationId > 0, "invalid verification id: " + verificationId);

        final VerificationCodeBody codeBody = new VerificationCodeBody();
        codeBody.code = verificationCode;

        // The int verification id widens to long for the path parameter.
        return userService.verifyPhone(ZensaRixSDK.getInstance().getUser().getId(), verificationId, codeBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sent inside the request body as three separate numbers instead of a string.
     */
    public static class SdkVersion {

        private int major;
        private int minor;
        private int patch;

        public SdkVersion(int major, int minor, int patch) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
        }

        public static SdkVersion fromString(String version) {
            // The dot is escaped because split takes a regular expression, where "." would match
            // any character.
            String[] tokens = version.split("\\.");

            SdkVersion sdkVersion = null;

            try {
                // If there are fewer than three parts, or a part is not a number, the version
                // falls back to 5.0.0. Parts beyond the third are ignored.
                sdkVersion = new SdkVersion(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]), Integer.parseInt(tokens[2]));
            } catch (Exception e) {
                sdkVersion = new SdkVersion(5, 0, 0);
            }

            return sdkVersion;
        }

        @Override
        public boolean equals(Object o) {
            // instanceof is also false for null, so equals(null) returns false.
            if (!(o instanceof SdkVersion))
                return false;

            SdkVersion other = (SdkVersion) o;

            return major == other.major && minor == other.minor && patch == other.patch;
        }
    }

    /**
     * The private constructor means only UserWebService creates these bodies.
     */
    public static class OS {
        private OS() {}

        /**
         * The platform type is fixed, and only the version is filled in per request.
         */
        private String type = "android";
        private String version;
    }

    public static class CreateUserBody {
        private CreateUserBody() {}

        private String deviceToken;
        private Long organizationId;
        private String appVersion;
        private SdkVersion sdkVersionNumber;
        private OS os;
    }

    public static class VerificationId {
        private VerificationId() {}

        /**
         * Filled from the response body of addPhone.
         */
        private int verificationId;
    }

    public static class VerificationCodeBody {
        private VerificationCodeBody() {}

        private String code;
    }

    /**
     * Paths are relative to the base URL configured in ZensaRixRestAdapter, and {userId} is
     * replaced by the current user's id.
     */
    public interface UserService {

        @POST("users")
        Observable<User> createUser(@Body CreateUserBody body);

        @DELETE("users/{userId}")
        Observable<Void> delete(@Path("userId") final long userId);

        @POST("users/{userId}/phone")
        Observable<VerificationId> addPhone(@Path("userId") final long userId, @Body final PhoneNumber phoneNumber);

        @POST("users/{userId}/organizations/{orgId}")
        Observable<Void> setOrganization(@Path("userId") final long userId, @Path("orgId") final long orgId);

        @PUT("users/{userId}/devices")
        Observable<Void> updateDeviceToken(@Path("userId") final long userId, @Body CreateUserBody body);

        @PUT("users/{userId}")
        Observable<Void> updateName(@Path("userId") final long userId, @Body final Name name);

        @POST("users/{userId}/phone/verify/{verificationId}")
        Observable<Name> verifyPhone(@Path("userId") final long userId, @Path("verificationId") final long verificationId,
            @Body final VerificationCodeBody codeBody);
    }

    private final UserService userService;
    private String appVersion;
}
