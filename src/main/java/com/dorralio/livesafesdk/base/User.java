package com.dorralio.livesafesdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.common.Name;
import com.dorralio.livesafesdk.common.PhoneNumber;
import com.dorralio.livesafesdk.login.UserWebService;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The SDK's user on the safety server, kept (encrypted) in the SDK preferences between sessions.
 */
public final class User {
    private static final String PK_USER_KEY = "preferencesUserKey";
    private static final String PK_USER = "preferencesUser";

    @SerializedName("id")
    private long id;
    @SerializedName("organizationId")
    private Long orgId;
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("phoneNumber")
    private PhoneNumber phoneNumber;
    @SerializedName("zensaRixUser")
    private boolean zensaRixUser;

    public long getId() {
        return id;
    }

    public long getOrgId() {
        return orgId == null ? 0L : orgId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * First and last name joined, leaving out a missing part.
     */
    public String getName() {
        if (TextUtils.isEmpty(lastName)) {
            return firstName == null ? "" : firstName;
        }
        return TextUtils.isEmpty(firstName) ? lastName : firstName + " " + lastName;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * True for a user who already had a profile (a name) on the server before this device.
     */
    public boolean isZensaRixUser() {
        return zensaRixUser;
    }

    /**
     * Creates (or finds) the server user of this device and stores it.
     */
    public static Observable<User> create(final Context context, final String pushToken) {
        return new UserWebService(context).createUser(pushToken, null)
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        saveUser(context, user);
                    }
                });
    }

    public static User getSavedUser(Context context) {
        String json = AuthUtils.readEncryptedPref(context, PK_USER_KEY, PK_USER);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
    }

    public static void saveUser(Context context, User user) {
        AuthUtils.writeEncryptedPref(context, new Gson().toJson(user), PK_USER_KEY, PK_USER);
    }

    public static void clearUser(Context context) {
        AuthUtils.clearEncryptedPref(context, PK_USER_KEY, PK_USER);
    }

    /**
     * Sends the phone number for verification; the server texts a code and answers the id of
     * the verification.
     */
    public Observable<Integer> setPhoneNumber(final Context context, final PhoneNumber number) {
        return new UserWebService(context).addPhone(number)
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer verificationId) {
                        phoneNumber = number;
                        saveUser(context, User.this);
                    }
                });
    }

    /**
     * Sends the texted code. A name in the answer means the number belongs to an existing
     * profile, whose name this user takes.
     */
    public Observable<User> submitPhoneVerificationCode(final Context context, final int verificationId, final String code) {
        return new UserWebService(context).verifyPhone(verificationId, code)
                .map(new Func1<Name, User>() {
                    @Override
                    public User call(Name name) {
                        if (name != null && !TextUtils.isEmpty(name.getFirstName())) {
                            firstName = name.getFirstName();
                            lastName = name.getLastName();
                            zensaRixUser = true;
                        }
                        saveUser(context, User.this);
                        return User.this;
                    }
                });
    }

    public Observable<Name> setName(final Context context, final String first, final String last) {
        return new UserWebService(context).updateUser(first, last)
                .doOnNext(new Action1<Name>() {
                    @Override
                    public void call(Name name) {
                        firstName = name.getFirstName();
                        lastName = name.getLastName();
                        saveUser(context, User.this);
                        ZensaRixSDK.getInstance().updateUser();
                    }
                });
    }

    /**
     * Deletes the user on the server and forgets it here.
     */
    public Observable<Void> destroy(final Context context) {
        return new UserWebService(context).delete()
                .doOnTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        clearUser(context);
                    }
                });
    }
}
