/*
 * Collects a phone number and country from the user, registers the number through the SDK's user
 * object, then opens a verification screen. Country picking and verification run as child
 * activities whose results return through onActivityResult, told apart by two private request
 * codes. The chosen country lives in a field that onSubmitPhoneNumber reads together with the
 * country code shown on screen, so both are updated at the same time. Once verification returns
 * RESULT_OK, the activity finishes with RESULT_OK and starts the feature it was launched with, if
 * there is one.
 */
package com.dorralio.livesafesdk.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.Fone;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.Country;
import com.dorralio.livesafesdk.common.PhoneNumber;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.common.ThemedActivity;
import com.dorralio.livesafesdk.sidekick.ZensaRixFeature;
import com.dorralio.livesafesdk.sidekick.ZensaRixFeatureManager;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.internal.operators.OperatorDoAfterTerminate;

@SuppressWarnings("MissingPermission")
final public class RegisterUserActivity extends ThemedActivity {

    /**
     * Public so a caller launching this screen for result can match its reply; it differs from the
     * private codes 3 and 4 below.
     */
    public static final int REGISTER_USER_REQUEST_CODE = 2;

    private final int VERIFY_PHONE_REQUEST_CODE = 3;
    private final int COUNTRY_CODE_REQUEST_CODE = 4;
    /**
     * Extra key under which createIntent stores the feature and onCreate reads it back.
     */
    private static final String FEATURE_KEY = "featureKey";
    private static final String TAG = "RegisterUserActivity";

    /**
     * Null when launched without a feature or when the extra cannot be read as one; checked before
     * starting it after verification.
     */
    private ZensaRixFeature zensaRixFeature;

    /**
     * Kept so onDestroy can unsubscribe an in-flight registration, which also dismisses the
     * progress dialog through doOnUnsubscribe.
     */
    private Subscription registerSubscription;

    /**
     * Default intent.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, RegisterUserActivity.class);
    }

    /**
     * Intent carrying a feature to start once the user is registered.
     */
    public static Intent createIntent(final Context context, final ZensaRixFeature zensaRixFeature) {
        Intent intent = new Intent(context, RegisterUserActivity.class);
        intent.putExtra(FEATURE_KEY, zensaRixFeature);

        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context == context.getApplicationContext())
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    private void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.error_contacting_server_message)
                .setPositiveButton(R.string.error_okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create();

        dialog.show();
    }

    private void showVerificationActivity(int verificationId, PhoneNumber number) {
        Intent intent = VerifyPhoneNumberActivity.createIntent(this, verificationId, number);
        // The verification result returns to onActivityResult under VERIFY_PHONE_REQUEST_CODE.
        startActivityForResult(intent, VERIFY_PHONE_REQUEST_CODE);
    }

    /**
     * If the Organization has set a name, let's display that in the subtitle.
     */
    @Override
    public void customize() {
        String orgName = ZensaRixSDK.getInstance().getOrganization().getName();
        if (!TextUtils.isEmpty(orgName)) {
            // The organization name is inserted into the subtitle format string; with an empty or
            // null name, the subtitle from the layout is kept.
            String subtitle = String.format(getString(R.string.activity_add_phone_number_subtitle_format), orgName);
            ((TextView) findViewById(R.id.subtitleTextView)).setText(subtitle);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == COUNTRY_CODE_REQUEST_CODE) {
            // handle country code response
            if (resultCode == RESULT_OK) {
                final Country country = SelectCountryActivity.getCountry(data);
                // Stored so the next submit builds the PhoneNumber with this country's ISO code,
                // while the dial code is read back from countryCodeTextView.
                this.country = country;

                // Prefixes the dial code with a plus, e.g. phone code 44 becomes "+44".
                final String countryCode = String.format("+%s", country.getPhoneCode());
                final TextView ccTv = (TextView) findViewById(R.id.countryCodeTextView);
                ccTv.setText(countryCode);

                final TextView cnTv = (TextView) findViewById(R.id.countryNameTextView);
                cnTv.setText(country.getName());
            }
        } else if (requestCode == VERIFY_PHONE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The result is set before finish so the caller sees OK. finish only schedules the
                // close, so this activity is still a usable context for starting the feature
                // below.
                setResult(RESULT_OK);
                finish();

                if (zensaRixFeature != null)
                    ZensaRixFeatureManager.start(zensaRixFeature, new Result<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                        }
                    }, RegisterUserActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null until the first valid submit.
        if (registerSubscription != null)
            registerSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_CANCELED with a non-null, empty data Intent.
        setResult(RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any failure reading or casting the extra is swallowed, leaving the field null.
            zensaRixFeature = (ZensaRixFeature) getIntent().getSerializableExtra(FEATURE_KEY);
        } catch (Exception e) {
            // zensaRixFeature will stay null -- all is good
        }

        setContentView(R.layout.ls_activity_add_phone_number);

        // Runs after setContentView because it looks up subtitleTextView in that layout.
        customize();

        // Already-registered users skip the screen. It finishes at once with RESULT_OK, and no
        // onboarding screen is tracked.
        if (ZensaRixSDK.isUserRegistered()) {
            setResult(RESULT_OK);
            finish();
        } else {
            AnalyticsUtils.trackScreen(null, "SDK_startOnboarding");
        }
    }

    /**
     * Defaults to the US until a pick comes back from SelectCountryActivity.
     */
    private Country country = Country.US;

    /**
     * Called on button press. Starts activity for result.
     *
     * @param view ignored
     */
    public void onSelectCountryCode(final View view) {
        startActivityForResult(new Intent(this, SelectCountryActivity.class), COUNTRY_CODE_REQUEST_CODE);
    }

    /**
     * Called on button press. Shows progress, registers with server, and shows the verification screen. Does NOT handle errors, unless displaying an error
     * message counts as handling.
     *
     * @param view ignored
     */
    public void onSubmitPhoneNumber(final View view) {
        final String phoneNumberString = ((EditText) findViewById(R.id.phoneNumber)).getText().toString();
        // Read as displayed, including the leading plus, e.g. "+1".
        final String countryCode = ((TextView) findViewById(R.id.countryCodeTextView)).getText().toString();

        final Fone fone = new Fone(countryCode, phoneNumberString);

        // Invalid input shows a toast and returns before any dialog or network call.
        if (!fone.isValid()) {
            Toast.makeText(this, R.string.activity_add_phone_number_empty_edit_text_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(RegisterUserActivity.this);
        // Not cancelable, so it stays up until the request terminates or is unsubscribed below.
        progressDialog.setCancelable(false);
        progressDialog.show();

        final PhoneNumber phoneNumber = new PhoneNumber(country.getIsoCode(), countryCode, phoneNumberString);

        final Observable<Integer> observable = ZensaRixSDK.getInstance().getUser().setPhoneNumber(RegisterUserActivity.this, phoneNumber);

        // After success or error, the dialog is cancelled once the stream terminates.
        // doOnUnsubscribe covers the case where onDestroy unsubscribes before termination.
        registerSubscription = observable.lift(new OperatorDoAfterTerminate<Integer>(new Action0() {
            @Override
            public void call() {
                progressDialog.cancel();
            }
        })).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                progressDialog.dismiss();
            }
        }).subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer verificationId) {
                // The emitted integer is the verification id, passed on with the number that was
                // just submitted.
                showVerificationActivity(verificationId, phoneNumber);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                // A failure only logs and shows the generic server error; nothing here clears the
                // entered number, so the user can submit again.
                throwable.printStackTrace();
                showErrorDialog();
            }
        });
    }
}
