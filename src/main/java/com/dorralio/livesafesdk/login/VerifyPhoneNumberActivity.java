/*
 * Drives phone verification: onCreate reads the phone number and verification id from the intent
 * built by createIntent, and a text watcher on the PIN field submits the code as soon as four
 * characters are entered. Submission calls submitPhoneVerificationCode with the current
 * verificationId; success either finishes or shows the name form, and failure clears the PIN and
 * shows an error dialog. Resending asks the user object to set the same phone number again, and
 * the id it emits replaces the stored one for later submissions. Each network call shows a
 * non-cancelable progress dialog that closes when its observable errors or completes.
 */
package com.dorralio.livesafesdk.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.google.android.material.snackbar.Snackbar;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.base.User;
import com.dorralio.livesafesdk.common.Name;
import com.dorralio.livesafesdk.common.PhoneNumber;
import com.dorralio.livesafesdk.common.ThemedActivity;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;
import com.dorralio.livesafesdk.utils.Validate;

import me.philio.pinentry.PinEntryView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.operators.OnSubscribeDoOnEach;
import rx.internal.operators.OperatorDoAfterTerminate;
import rx.internal.operators.OperatorDoOnSubscribe;
import rx.internal.util.ActionObserver;

/**
 * Screen for entering the 4-digit code sent to a phone number. If the user is not yet a ZensaRix
 * user, a second step asks for their name before the screen finishes with RESULT_OK.
 */
public final class VerifyPhoneNumberActivity extends ThemedActivity implements
        TextWatcher {
    /**
     * Intent extra keys shared by createIntent and the two getters that read them back.
     */
    private static final String PHONE_NUMBER_EXTRA = "phoneNumberExtra",
            VERIFICATION_ID_EXTRA = "verificationIdExtra";

    private PhoneNumber phoneNumber;
    /**
     * Id that a submitted code is checked against; it starts from the intent and is overwritten by
     * each successful resend.
     */
    private int verificationId;
    private PinEntryView pinEntryView;
    /**
     * Kept so onDestroy can unsubscribe a resend still in flight; the verification and name calls
     * are not tracked here.
     */
    private Subscription resendSubscription;

    /**
     * Builds the only intent this screen accepts; these checks mirror the ones in getPhoneNumber
     * and getVerificationId, so a bad value fails at the caller instead of later in onCreate.
     */
    public static Intent createIntent(final Context context, final int verificationId, final PhoneNumber phoneNumber) {
        Validate.notNull(context, "context");
        Validate.bool(verificationId > 0, "invalid verification id: " + verificationId);
        Validate.notNull(phoneNumber, "phoneNumber");

        final Intent result = new Intent(context, VerifyPhoneNumberActivity.class);
        result.putExtra(PHONE_NUMBER_EXTRA, phoneNumber);
        result.putExtra(VERIFICATION_ID_EXTRA, verificationId);

        return result;
    }

    private PhoneNumber getPhoneNumber() {
        final PhoneNumber result = getIntent().getParcelableExtra(PHONE_NUMBER_EXTRA);

        Validate.bool(result != null, "invalid intent! Did you forget to call createIntent()?");

        return result;
    }

    private int getVerificationId() {
        // The default of -1 makes a missing extra fail the positive check below, just as a stored
        // 0 would.
        final int result = getIntent().getIntExtra(VERIFICATION_ID_EXTRA, -1);

        Validate.bool(result > 0, "invalid intent! Did you forget to call createIntent()?");

        return result;
    }

    /**
     * An existing ZensaRix user is done after verification. Anyone else moves to the next
     * ViewAnimator child (the name form), and onSubmitName finishes from there.
     */
    private void onVerifyPhoneSuccess() {
        if (ZensaRixSDK.getInstance().getUser().isZensaRixUser()) {
            setResult(RESULT_OK);

            finish();
        } else {
            final ViewAnimator viewAnimator = findViewById(R.id.viewAnimator);

            viewAnimator.setInAnimation(this, R.anim.slide_up_from_bottom);
            viewAnimator.setOutAnimation(this, R.anim.slide_out_to_top);
            viewAnimator.showNext();
            AnalyticsUtils.trackScreen(null, "SDK_finishProfile");
        }
    }

    /**
     * Clearing the text fires afterTextChanged with length 0, so resetting the field never submits
     * a code.
     */
    private void resetPinField() {
        final PinEntryView pinEntryView = findViewById(R.id.pin_entry_simple);

        pinEntryView.getText().clear();
    }

    /**
     * Shared failure path for resend, verification and name submission; the OK button only closes
     * the dialog.
     */
    private void showErrorDialog() {
        final AlertDialog errorDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.activity_verify_phone_number_verify_call_failed_message)
                .setPositiveButton(R.string.error_okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .create();

        errorDialog.show();
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Submits exactly when the field reaches four characters, e.g. on typing the fourth digit;
        // shorter input waits, and clearing back to empty does nothing.
        if (s.length() == 4) {
            onSubmitVerificationCode();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void customize() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ls_activity_verify_phone_number);

        // Both reads throw through Validate if the activity was not started with the intent from
        // createIntent.
        phoneNumber = getPhoneNumber();
        verificationId = getVerificationId();
        pinEntryView = findViewById(R.id.pin_entry_simple);
        pinEntryView.addTextChangedListener(this);

        // The keyboard is forced visible only if the PIN field actually took focus.
        if (pinEntryView.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        AnalyticsUtils.trackScreen(null, "SDK_verifyPhone");

        // Called last so the layout and fields already exist; the method body is empty here.
        customize();
    }

    public void onResendVerificationCode(final View button) {
        final ProgressDialog progressDialog = new ProgressDialog(this);

        // The dialog cannot be dismissed by the user; only setOff, or onDestroy, closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        final String snackbarText = getString(R.string.activity_verify_phone_number_snackbar_text);

        // For each emitted id the PIN field is cleared first and then a snackbar is shown, in that
        // order.
        final Observable<Integer> resendObservable = ZensaRixSDK.getInstance().getUser().setPhoneNumber(this, phoneNumber)
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(final Integer verificationId) {
                        resetPinField();
                    }
                })
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(final Integer integer) {
                        Snackbar.make(
                                findViewById(R.id.rootView),
                                snackbarText,
                                Snackbar.LENGTH_SHORT
                        ).show();
                    }
                });

        // Used as both the error and completion callbacks of the observer below, so the dialog
        // closes whichever way the call ends; an emitted value alone leaves it open.
        final Action0 setOff = () -> progressDialog.cancel();
        final ActionObserver<Integer> dismissObserver = new ActionObserver<Integer>(
                Actions.empty(),
                Actions.toAction1(setOff),
                setOff
        );
        // The wrapped observable passes every notification of resendObservable to dismissObserver
        // before forwarding it downstream.
        final Observable<Integer> decoratedObservable = Observable.unsafeCreate(
                new OnSubscribeDoOnEach<>(resendObservable, dismissObserver));

        // Unsubscribing, as onDestroy does, also dismisses the dialog, which covers a call that
        // has not terminated when the screen goes away.
        resendSubscription = decoratedObservable.doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                progressDialog.dismiss();
            }
        }).subscribe(
                new Action1<Integer>() {
                    @Override
                    public void call(final Integer integer) {
                        // The new id replaces the old one, so the next onSubmitVerificationCode
                        // uses the id from this resend.
                        verificationId = integer;
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        showErrorDialog();
                    }
                });
    }

    public void onSubmitName(final View button) {
        // Only the first name is required; the last name is read and sent even when empty.
        final String firstName = ((TextView) findViewById(R.id.firstName)).getText().toString();

        if (TextUtils.isEmpty(firstName)) {
            Toast.makeText(this, getString(R.string.activity_verify_phone_number_not_first_name_message), Toast.LENGTH_SHORT).show();
        } else {
            final String lastName = ((TextView) findViewById(R.id.lastName)).getText().toString();
            final ProgressDialog progressDialog = new ProgressDialog(this);

            progressDialog.setCancelable(false);
            progressDialog.show();

            // The dialog is shown again when the subscription starts and cancelled after the call
            // terminates with either success or error.
            ZensaRixSDK.getInstance().getUser().setName(this, firstName, lastName)
                    .lift(new OperatorDoOnSubscribe<>(new Action0() {
                        @Override
                        public void call() {
                            progressDialog.show();
                        }
                    }))
                    .lift(new OperatorDoAfterTerminate<>(new Action0() {
                        @Override
                        public void call() {
                            progressDialog.cancel();
                        }
                    }))
                    .subscribe(new Action1<Name>() {
                        @Override
                        public void call(final Name name) {
                            // The result is set before finish so the caller receives RESULT_OK.
                            setResult(RESULT_OK);
                            AnalyticsUtils.trackEvent(null, "system", "SDK_authorizationComplete");
                            finish();
                        }
                    },
                       new Action1<Throwable>() {
                           @Override
                           public void call(final Throwable throwable) {
                               showErrorDialog();
                           }
                       });
        }
    }

    public void onSubmitVerificationCode() {
        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setCancelable(false);
        progressDialog.show();

        // Read right after afterTextChanged sees length 4, so this normally holds the four entered
        // characters.
        final String code = pinEntryView.getText().toString();

        final Observable<User> submitVerificationCallObservable = ZensaRixSDK.getInstance().getUser()
                .submitPhoneVerificationCode(this, verificationId, code);

        // Same close-on-error-or-completion wrapping as in onResendVerificationCode.
        final Action0 setOff = () -> progressDialog.cancel();
        final ActionObserver<User> dismissObserver = new ActionObserver<User>(
                Actions.empty(),
                Actions.toAction1(setOff),
                setOff
        );
        final Observable<User> decoratedObservable = Observable.unsafeCreate(
                new OnSubscribeDoOnEach<>(submitVerificationCallObservable, dismissObserver));

        // On failure the PIN is cleared, the stack trace printed, and then the subscriber shows
        // the error dialog, in that order.
        decoratedObservable
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        resetPinField();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .subscribe(
                        new Action1<User>() {
                            @Override
                            public void call(final User user) {
                                // The emitted User is not used; onVerifyPhoneSuccess reads the
                                // user from ZensaRixSDK itself.
                                onVerifyPhoneSuccess();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                showErrorDialog();
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        // Stays null until the first resend, so the check avoids unsubscribing nothing.
        if (resendSubscription != null)
            resendSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
